/*
 * Five-argument function dispatched by kind. Kinds 0 and 1 are identical restartable bodies that
 * compare a selection state, a layout measurer and a callback, then draw the keyboard. Any other
 * kind sends the selected text to one chosen PROCESS_TEXT activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public final class ProcessTextLauncher implements QuintFunction {
    public final int kind;

    public ProcessTextLauncher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        int kind = this.kind;
        boolean fallback = false;
        // These are the unchanged markers for the three parameter fields: 2, 16 and 128, in bits
        // 1, 4 and 7.
        int instanceUnchanged = 128;
        int secondUnchanged = 16;
        int firstUnchanged = 2;
        UnitResult unit = UnitResult.INSTANCE;
        switch (kind) {
            case 0:
                {
                    TextSelectionState selection = (TextSelectionState) first;
                    TextLayoutMeasurer measurer = (TextLayoutMeasurer) second;
                    Callback callback = (Callback) third;
                    ComposerContext composerContext = (ComposerContext) fourth;
                    int changed = (Integer) fifth;
                    int dirty;
                    if ((changed & 6) == 0) {
                        // A field the caller already set is kept. Otherwise bit 8 chooses identity
                        // comparison through changedInstance over changed, and the field becomes 4
                        // if different or 2 if not.
                        dirty = changed | (((changed & 8) == 0 ? ((ComposerState) composerContext).changed(selection) : ((ComposerState) composerContext).changedInstance(selection)) ? 4 : firstUnchanged);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((changed & 0x40) == 0 ? ((ComposerState) composerContext).changed(measurer) : ((ComposerState) composerContext).changedInstance(measurer)) ? 32 : secondUnchanged;
                    }
                    if ((changed & 0x180) == 0) {
                        // The callback is always compared by instance.
                        dirty |= ((ComposerState) composerContext).changedInstance(callback) ? 256 : instanceUnchanged;
                    }
                    // 0x493 picks bit 0 and the unchanged bits 2, 16, 128 and 1024; 1170 is their
                    // sum without bit 0. Drawing is therefore skipped only when the three
                    // parameters and the fourth field read unchanged and no force bit is set.
                    boolean shouldRun = (dirty & 0x493) != 1170 ? true : fallback;
                    int force = dirty & 1;
                    ComposerState composer = (ComposerState) composerContext;
                    if (composer.shouldExecute(force, shouldRun)) {
                        // dirty & 0x3fe drops the force bit and passes bits 1-9, the three
                        // parameter fields, on to Keyboard.draw.
                        Keyboard.draw(selection, measurer, callback, composer, dirty & 0x3fe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    TextSelectionState selection = (TextSelectionState) first;
                    TextLayoutMeasurer measurer = (TextLayoutMeasurer) second;
                    Callback callback = (Callback) third;
                    ComposerContext composerContext = (ComposerContext) fourth;
                    int changed = (Integer) fifth;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (((changed & 8) == 0 ? ((ComposerState) composerContext).changed(selection) : ((ComposerState) composerContext).changedInstance(selection)) ? 4 : firstUnchanged);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((changed & 0x40) == 0 ? ((ComposerState) composerContext).changed(measurer) : ((ComposerState) composerContext).changedInstance(measurer)) ? 32 : secondUnchanged;
                    }
                    if ((changed & 0x180) == 0) {
                        dirty |= ((ComposerState) composerContext).changedInstance(callback) ? 256 : instanceUnchanged;
                    }
                    boolean shouldRun = (dirty & 0x493) != 1170 ? true : fallback;
                    int force = dirty & 1;
                    ComposerState composer = (ComposerState) composerContext;
                    if (composer.shouldExecute(force, shouldRun)) {
                        Keyboard.draw(selection, measurer, callback, composer, dirty & 0x3fe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Context context = (Context) first;
                    ResolveInfo info = (ResolveInfo) second;
                    boolean readOnly = (Boolean) third;
                    CharSequence text = (CharSequence) fourth;
                    long range = ((TextRangeValue) fifth).packedValue;
                    // Start and end are ordered with min and max, so a backward selection still
                    // works: start 7, end 3 takes subSequence(3, 7).
                    String selected = text.subSequence(Math.min(TextRangeValue.start(range), TextRangeValue.end(range)), Math.max(TextRangeValue.start(range), TextRangeValue.end(range))).toString();
                    // The read-only extra tells the receiving activity whether it may return
                    // replacement text.
                    Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                            .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                    ActivityInfo activityInfo = info.activityInfo;
                    // setClassName targets the activity from the given ResolveInfo, so the intent
                    // goes to that one component instead of a chooser.
                    Intent targetIntent = intent.setClassName(activityInfo.packageName, activityInfo.name);
                    targetIntent.putExtra("android.intent.extra.PROCESS_TEXT", selected);
                    context.startActivity(targetIntent);
                    return unit;
                }
        }
    }
}
