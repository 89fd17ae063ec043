// Stand-in for the maker's ad module's Adjust settings under a minified name: a = Adjust enabled
// (stays false: Adjust is not set up here), b = the app token.
package com.vungle.warren.model;

public final class e_2 {
    public boolean a;
    public String b;

    public e_2(String token) {
        this.b = token;
    }
}
