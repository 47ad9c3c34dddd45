package unnamed;

import android.text.Editable;
import android.text.method.MetaKeyKeyListener;

/**
 * 一个辅助类，用于追踪和检测修饰键（Shift, Alt）的状态。
 * 它通过继承 MetaKeyKeyListener 来方便地处理 Android 的 meta state。
 */
public final class MetaKeyTracker extends MetaKeyKeyListener {
    // 一个虚拟 Editable，用于访问 getMetaState 方法
    public final Editable editable = Editable.Factory.getInstance().newEditable("");

    public boolean flag = false;

    /**
     * 检查 Alt 键是否被按下。
     */
    public final boolean isAltPressed() {
        // getMetaState returns 1 only while the key is pressed. A locked Alt returns 2, so it
        // counts as not pressed here.
        return MetaKeyTracker.getMetaState(editable, META_ALT_ON) == 1;
    }

    /**
     * 检查 Shift 键是否被按下。
     */
    public final boolean isShiftPressed() {
        // Same rule as Alt: a locked Shift returns 2, not 1, so this reports false.
        return MetaKeyTracker.getMetaState(editable, META_SHIFT_ON) == 1;
    }
}
