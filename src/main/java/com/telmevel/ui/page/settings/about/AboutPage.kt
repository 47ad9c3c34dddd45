/*
 * Shows a static about screen: a large top app bar with a back button, then a header holding the
 * logo, the app name, a short description and a version pill. Nothing is stored or changed here;
 * the only action is navigating back.
 */
package com.telmevel.ui.page.settings.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telmevel.core.app.LocalBuildInfo
import com.telmevel.core.ui.component.BackButton
import com.telmevel.localNavigator
import com.telmevel.resources.Res
import com.telmevel.resources.about
import com.telmevel.resources.app_name
import com.telmevel.resources.klyx_logo
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The app's logo, name, a line on what it is and its version, on a gradient header.
 */
@Composable
fun AboutPage() {
    val navigator = localNavigator.current
    // The build info comes from a composition local, so the version shown is whatever the app
    // provides higher in the tree.
    val buildInfo = LocalBuildInfo.current
    // The color scheme is read once and used for the gradient, the logo circle and the version
    // pill, so all three follow the current theme.
    val colors = MaterialTheme.colorScheme

    // The header Column uses fillMaxWidth rather than fillMaxSize, so the gradient covers only the
    // header's own height. Its stops fade from primary at 0.18 alpha, through secondary at 0.14,
    // to tertiary at 0.10.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            LargeTopAppBar(
                title = { Text(text = stringResource(Res.string.about)) },
                navigationIcon = { BackButton(navigator::navigateBack) },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        listOf(colors.primary.copy(alpha = 0.18f), colors.secondary.copy(alpha = 0.14f), colors.tertiary.copy(alpha = 0.10f))
                    )
                )
                .padding(horizontal = 18.dp, vertical = 16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // The circular Surface clips the 56 dp logo and fills behind it with the primary
                // container color.
                Surface(shape = CircleShape, color = colors.primaryContainer) {
                    // contentDescription is null, so accessibility services skip the image; the
                    // app name beside it carries the text.
                    Image(painterResource(Res.drawable.klyx_logo), contentDescription = null, modifier = Modifier.size(56.dp))
                }
                Spacer(Modifier.width(12.dp))
                // The name and description are stacked 2 dp apart. The name is limited to one line
                // and the description to two.
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(
                        text = stringResource(Res.string.app_name),
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    // This description is a literal string, not a resource, so it is not
                    // translated.
                    Text(
                        text = "Open source code editor.",
                        style = MaterialTheme.typography.bodyMedium,
                        color = colors.onSurfaceVariant,
                        maxLines = 2
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            // The modifier order matters here. The text is clipped to a circle, filled with the
            // secondary container color, and then padded inside that background, so the padding
            // area is colored too. For example, a versionName of 1.2 renders as Version v1.2.
            Text(
                text = "Version v${buildInfo.versionName}",
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Medium,
                color = colors.onSecondaryContainer,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colors.secondaryContainer)
                    .padding(horizontal = 12.dp, vertical = 7.dp)
            )
        }
    }
}
