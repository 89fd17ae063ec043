// Stand-in for the showcase tutorial library's circle shape under the name MainActivity imports;
// the same class as shapes.TargetShape.
package hi;

import targets.ViewShowcaseTarget;

public class CircleShape extends shapes.TargetShape {
    public CircleShape(ViewShowcaseTarget target) {
        super(target);
    }
}
