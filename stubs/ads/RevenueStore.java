// Stand-in for the maker's ad module's running ad-revenue total.
package ads;

public final class RevenueStore {
    public static float totalRevenue;
}
