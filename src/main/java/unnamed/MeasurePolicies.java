/*
 * Measure policies chosen by kind, all sharing one measure method. Some measure every child with
 * the incoming constraints and size the layout to the largest; others ignore the children and take
 * the minimum or maximum constraint size. Each hands scope.layout its own placement callback. The
 * POLICY_ constants are ready instances for kinds 0 to 10; kind 10 and any other unmatched kind
 * use the default branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicies implements MeasurePolicy {
    public final int kind;

    public static final MeasurePolicies POLICY_0 = new MeasurePolicies(0);
    public static final MeasurePolicies POLICY_1 = new MeasurePolicies(1);
    public static final MeasurePolicies POLICY_2 = new MeasurePolicies(2);
    public static final MeasurePolicies POLICY_3 = new MeasurePolicies(3);
    public static final MeasurePolicies POLICY_4 = new MeasurePolicies(4);
    public static final MeasurePolicies POLICY_5 = new MeasurePolicies(5);
    public static final LayoutLambda fixedLayout = new LayoutLambda(10);
    public static final MeasurePolicies POLICY_6 = new MeasurePolicies(6);
    public static final MeasurePolicies POLICY_7 = new MeasurePolicies(7);
    public static final MeasurePolicies POLICY_8 = new MeasurePolicies(8);
    public static final MeasurePolicies POLICY_9 = new MeasurePolicies(9);
    public static final MeasurePolicies POLICY_10 = new MeasurePolicies(10);

    public MeasurePolicies(int kind) {
        this.kind = kind;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        NoAlignmentLines noLines = NoAlignmentLines.INSTANCE;
        switch (kind) {
            // Each child gets the unchanged constraints, and the layout is as wide as the widest
            // and as tall as the tallest child. Example: children 40x10 and 20x30 give 40x30. With
            // no children the size is the minimum constraints instead.
            case 0: {
                int maxWidth = 0;
                int maxHeight = 0;
                ArrayList<Placeable> results = new ArrayList<>(measurables.size());
                for (int i = 0, n = measurables.size(); i < n; i++) {
                    Placeable placeable = ((ItemPlaceable) measurables.get(i)).measure(constraints);
                    maxWidth = Math.max(maxWidth, placeable.width);
                    maxHeight = Math.max(maxHeight, placeable.height);
                    results.add(placeable);
                }
                if (measurables.isEmpty()) {
                    maxWidth = Constraints.minWidth(constraints);
                    maxHeight = Constraints.minHeight(constraints);
                }
                return scope.layout(maxWidth, maxHeight, noLines, new PlaceablesLambda(0, results));
            }
            case 1: {
                // Zero children give a 0x0 layout, unlike case 0, which uses the minimum
                // constraints.
                if (measurables.size() == 0) {
                    return scope.layout(0, 0, noLines, LayoutActions.empty);
                }
                // A single child skips the list and sets the layout to exactly that child's size.
                if (measurables.size() == 1) {
                    ItemPlaceable m = (ItemPlaceable) measurables.get(0);
                    Placeable singlePlaceable = m.measure(constraints);
                    return scope.layout(singlePlaceable.width, singlePlaceable.height, noLines, new LayoutCallback(singlePlaceable, 1));
                }
                int maxWidth = 0;
                int maxHeight = 0;
                ArrayList<Placeable> results = new ArrayList<>(measurables.size());
                for (int i = 0, n = measurables.size(); i < n; i++) {
                    Placeable placeable = ((ItemPlaceable) measurables.get(i)).measure(constraints);
                    maxWidth = Math.max(maxWidth, placeable.width);
                    maxHeight = Math.max(maxHeight, placeable.height);
                    results.add(placeable);
                }
                return scope.layout(maxWidth, maxHeight, noLines, new PlaceablesLambda(1, results));
            }
            case 2: {
                // Every child is measured, but the layout fills the maximum constraints whatever
                // the children's sizes.
                ArrayList<Placeable> results = new ArrayList<>(measurables.size());
                for (int i = 0, n = measurables.size(); i < n; i++) {
                    results.add(((ItemPlaceable) measurables.get(i)).measure(constraints));
                }
                return scope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), noLines, new ListPlacementLambda(0, results));
            }
            case 3: {
                // No child is measured; the layout takes the minimum constraints. Case 6 and the
                // default branch behave the same way.
                return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), noLines, new LayoutLambda(10));
            }
            case 4: {
                return scope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), noLines, new CallbackLambda(21));
            }
            case 5: {
                // Fills the maximum constraints and reuses the shared fixedLayout callback rather
                // than allocating one per measure.
                final int wParent = Constraints.maxWidth(constraints);
                final int hParent = Constraints.maxHeight(constraints);
                return scope.layout(wParent, hParent, noLines, fixedLayout);
            }
            case 6: {
                return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), noLines, new LayoutLambda(10));
            }
            case 7: {
                // Same largest-child sizing as case 0, but with no empty-list fallback: no
                // children give 0x0.
                int maxWidth = 0;
                int maxHeight = 0;
                ArrayList<Placeable> results = new ArrayList<>(measurables.size());
                for (int i = 0, n = measurables.size(); i < n; i++) {
                    Placeable placeable = ((ItemPlaceable) measurables.get(i)).measure(constraints);
                    maxWidth = Math.max(maxWidth, placeable.width);
                    maxHeight = Math.max(maxHeight, placeable.height);
                    results.add(placeable);
                }
                return scope.layout(maxWidth, maxHeight, noLines, new ListPlacementLambda(2, results));
            }
            case 8: {
                // Takes the maximum size on each axis only when that axis is bounded.
                final int xOut = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : 0;
                final int yOut = Constraints.hasBoundedHeight(constraints) ? Constraints.maxHeight(constraints) : 0;
                // Example: a bounded width with max 300 and an unbounded height give a 300x0
                // layout.
                return scope.layout(xOut, yOut, noLines, new LayoutLambda(10));
            }
            case 9: {
                return scope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), noLines, new FunctionLambda(22));
            }
            default: {
                return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), noLines, new LayoutLambda(10));
            }
        }
    }
}
