// Stand-in for the showcase tutorial library's fade animation under the name MainActivity imports;
// the same class as showcase.AlternateAnimationFactory.
package gi;

public class FadeAnimationFactory extends showcase.AlternateAnimationFactory {
}
