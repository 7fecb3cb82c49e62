/*
 * Keeps a Compose state flag in step with the AWT window's focus and passes it, with appName and
 * content, to NativeMacMenuBar. A focus listener added in a DisposableEffect keyed on the window
 * flips the flag, and is removed when the effect is disposed or the window changes.
 */
package dev.talnotor.advancedmenubar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.FrameWindowScope
import java.awt.event.WindowEvent
import java.awt.event.WindowFocusListener

@Composable
fun FrameWindowScope.AdvancedMacMenuBar(
    appName: String? = window.title,
    content: MenuBarScope.() -> Unit,
) {
    // Tracks window focus and passes it to the native menu bar
    val active = remember(window) { mutableStateOf(window.isFocused) }
    DisposableEffect(window) {
        val listener =
            object : WindowFocusListener {
                override fun windowGainedFocus(e: WindowEvent?) {
                    active.value = true
                }

                override fun windowLostFocus(e: WindowEvent?) {
                    active.value = false
                }
            }
        window.addWindowFocusListener(listener)
        // Reads focus again once the listener is attached, so a focus change between remember and
        // registration is not missed.
        active.value = window.isFocused
        onDispose { window.removeWindowFocusListener(listener) }
    }
    NativeMacMenuBar(appName, active.value, content)
}
