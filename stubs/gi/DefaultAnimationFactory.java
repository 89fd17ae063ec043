// Stand-in for the showcase tutorial library's default animation under the name MainActivity
// imports; the same class as showcase.DefaultAnimationFactory.
package gi;

public class DefaultAnimationFactory extends showcase.DefaultAnimationFactory {
}
