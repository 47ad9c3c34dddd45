/*
 * One-argument function whose kind (0 to 28, plus a default) picks a branch. Most branches turn a
 * settings value into display text such as space counts, multipliers, dp or sp sizes and
 * mouse-mode labels. Others configure an OperationList, semantics, parser options or action
 * handlers, or return fixed values. obj is cast to the type the branch expects, so it must match
 * kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class SettingLabelFormatter implements Function1 {
    public final int kind;

    public SettingLabelFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String res = null;
        UnitValue unitValue = UnitValue.INSTANCE;

        switch (i) {
            case 0: {
                OperationList operations = (OperationList) obj;
                operations.getClass();
                // The list is marked not open before a new Operation is appended.
                operations.open = false;
                Operation operation = new Operation(2, null);
                operations.items.add(operation);
                return unitValue;
            }
            case 1:
                Semantics.applyDefaults((SemanticsConfig) obj);
                return unitValue;
            case 2:
                Semantics.applyDefaults((SemanticsConfig) obj);
                return unitValue;
            case 3:
                ((Placement) obj).getClass();
                return unitValue;
            case 4: {
                ActionContext model2 = (ActionContext) obj;
                model2.getClass();
                // Registers a new handler under KeyActions.DEFAULT on the host's handlers.
                model2.host.handlers.register(KeyActions.DEFAULT, new ActionHandler(3, null));
                return unitValue;
            }
            case 5:
                ((DragEvent) obj).getClass();
                // Kinds 5 and 7 accept every input, returning TRUE.
                return Boolean.TRUE;
            case 6: {
                ColumnWidths columnWidthProvider = (ColumnWidths) obj;
                float defaultWidth = Dimens.DEFAULT;
                return unitValue;
            }
            case 7: {
                PointerInput pointerInput = (PointerInput) obj;
                return Boolean.TRUE;
            }
            case 8: {
                float value = (Float) obj;
                SpringSpec spring = ScaleMath.SPRING;
                // Halves the value: 0.8 gives 0.4.
                return value * 0.5f;
            }
            case 9:
                // Kind 9 never returns normally; each call throws the exception built by
                // PathStart.unexpected.
                throw PathStart.unexpected(obj);
            case 10:
                // Returns the inverse of enabled.
                return !((ToggleState) obj).enabled;
            case 11:
                ((TabItem) obj).getClass();
                return Boolean.FALSE;
            case 12: {
                int spaces = (Integer) obj;
                // -1 gives "Follow Tab Size", 1 gives "1 Space", 4 gives "4 Spaces" and 0 gives "0
                // Spaces".
                return spaces != -1 ? spaces != 1 ? spaces + " Spaces" : "1 Space" : "Follow Tab Size";
            }
            case 13: {
                Object[] objArr = new Object[1];
                Float number = (Float) obj;
                objArr[0] = number;
                number.floatValue();
                // Locale.ROOT keeps a dot as the decimal separator on every device; 2.0 gives
                // "2.0x".
                return String.format(Locale.ROOT, "%.1fx", Arrays.copyOf(objArr, 1));
            }
            case 14:
                return Box.formatValue((Float) obj) + "dp";
            case 15:
                return Box.formatValue((Float) obj) + "dp";
            case 16: {
                int mode = ((Fontsize) obj).value;
                if (mode == 0) {
                    res = "Auto";
                } else if (mode == Fontsize.ALWAYS) {
                    res = "Always";
                } else if (mode == Fontsize.NEVER) {
                    res = "Never";
                } else {
                    // res stays null for an unknown mode, so null is returned if fail does not
                    // throw.
                    ComposeDebug.fail("Invalid");
                }
                return res;
            }
            case 17: {
                Object[] objArr = new Object[1];
                Float number = (Float) obj;
                objArr[0] = number;
                number.floatValue();
                return String.format(Locale.ROOT, "%.1f", Arrays.copyOf(objArr, 1));
            }
            case 18: {
                int mode = ((Fontsize) obj).value;
                Fontsize.Companion.getClass();
                if (mode == 0) {
                    // Descriptions for the same three modes as kind 16; an unknown mode gets null
                    // with no failure.
                    return "Enable mouse mode if a mouse is currently hovering";
                } else if (mode == Fontsize.ALWAYS) {
                    return "Force mouse handles permanently (Good for Desktop)";
                } else if (mode == Fontsize.NEVER) {
                    return "Strictly touch interface";
                } else {
                    return null;
                }
            }
            case 19:
                return Box.formatValue((Float) obj) + "sp";
            case 20:
                // No singular form here: 1 gives "1 Spaces", unlike kind 12.
                return ((Integer) obj).intValue() + " Spaces";
            case 21:
                return String.valueOf(Box.formatValue(((Float) obj).floatValue()));
            case 22:
                return Box.formatValue((Float) obj) + "x";
            case 23: {
                ParserOptions options = (ParserOptions) obj;
                options.getClass();
                // Turns on all five relaxed parsing options.
                options.lenient = true;
                options.ignoreUnknown = true;
                options.allowComments = true;
                options.allowTrailingComma = true;
                options.allowSpecialFloats = true;
                return unitValue;
            }
            case 24: {
                FlatNode flatNode = (FlatNode) obj;
                flatNode.getClass();
                // Returns the path string of the node entry's file.
                String path = flatNode.entry.file.getPath().toString();
                path.getClass();
                return path;
            }
            case 25:
                ((Throwable) obj).getClass();
                return unitValue;
            case 26:
                ((Throwable) obj).getClass();
                return unitValue;
            case 27:
                // Ignores its argument and always returns a boxed long of 1000.
                return 1000L;
            case 28: {
                NamedEntry entry = (NamedEntry) obj;
                // A name of a and detail of b give "'a' b".
                return "'" + entry.getName() + "' " + entry.getDetail();
            }
            default: {
                SemanticsConfig config = (SemanticsConfig) obj;
                config.getClass();
                PropertyRef[] properties = Semantics.PROPERTIES;
                // The default branch marks the config by setting MARKER to the unit value.
                config.set(SemanticsKeys.MARKER, unitValue);
                return unitValue;
            }
        }
    }

    public SettingLabelFormatter(int i, Object o) {
        this.kind = i;
    }
}
