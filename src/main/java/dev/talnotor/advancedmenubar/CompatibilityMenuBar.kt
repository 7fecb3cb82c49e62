/*
 * Chooses the menu bar by host OS: AdvancedMacMenuBar on macOS, SwingMenuBar everywhere else, each
 * given the same appName and content.
 */
package dev.talnotor.advancedmenubar

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.FrameWindowScope
import org.jetbrains.skiko.hostOs

@Composable
fun FrameWindowScope.CompatibilityMenuBar(
    appName: String? = window.title,
    content: MenuBarScope.() -> Unit,
) {
    if (hostOs.isMacOS)
        AdvancedMacMenuBar(appName, content)
    else
        SwingMenuBar(appName, content)
}
