/*
 * Shows fixed content from TestSingletons in a full-size surface and keeps no state of its own.
 */
package com.telmevel;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import unnamed.RestartLambda;
import unnamed.Surfaces;
import unnamed.TestSingletons;

public final class TestActivity extends ComposeActivity {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void invoke(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1997172117);
        // Only bit 0 of changed is used: when set, the body runs; when clear, the composer may
        // skip to the group end.
        int skipFlag = changed & 1;
        if (composerImpl.shouldExecute(skipFlag != 0, skipFlag)) {
            Surfaces.surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, 0L, 0L, 0.0F, 0.0F, null, TestSingletons.content, composerImpl, 12582918, 126);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // On invalidation, Compose re-invokes with the original changed bits and modifier.
            scope.updateScope(new RestartLambda(changed, 12, this, modifier));
        }
    }
}
