/*
 * Installs an AWT MenuBar on the window only while active is true, built from menus() by turning
 * each Entry recursively into a Menu, MenuItem or separator. Disposal, including any key change,
 * clears the bar before it is rebuilt.
 */
package dev.talnotor.advancedmenubar

import androidx.compose.runtime.*
import androidx.compose.ui.window.FrameWindowScope
import java.awt.*

@Composable
internal fun FrameWindowScope.NativeMacMenuBar(appName: String?, active: Boolean, content: MenuBarScope.() -> Unit) {
    DisposableEffect(window, appName, active, content) {
        if (active) window.menuBar = MenuBar().apply { menus(appName, content).forEach { add(it.toMenu()) } }
        onDispose { window.menuBar = null }
    }
}

private fun Entry.toMenu(): Menu = Menu(text).apply {
    // menu!! holds because toMenu is only reached for entries whose menu is set.
    for (entry in menu!!.entries) when {
        entry.menu != null -> add(entry.toMenu())
        entry.onClick != null -> add(MenuItem(entry.text)).addActionListener { entry.onClick() }
        else -> addSeparator()
    }
}
