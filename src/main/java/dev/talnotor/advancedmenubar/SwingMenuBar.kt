/*
 * Builds a Swing JMenuBar from menus() whenever window, appName or content change. It turns each
 * Entry recursively into a JMenu, a JMenuItem or a separator painted by FullWidthSeparatorUI, and
 * clears the bar on disposal.
 */
package dev.talnotor.advancedmenubar

import androidx.compose.runtime.*
import androidx.compose.ui.window.FrameWindowScope
import javax.swing.*

@Composable
internal fun FrameWindowScope.SwingMenuBar(appName: String?, content: MenuBarScope.() -> Unit) {
    DisposableEffect(window, appName, content) {
        // Read by the look and feel when each menu is made.
        UIManager.put("Menu.arrowIcon", SmoothArrowIcon())
        window.jMenuBar = JMenuBar().apply { menus(appName, content).forEach { add(it.toJMenu()) } }
        onDispose { window.jMenuBar = null }
    }
}

private fun Entry.toJMenu(): JMenu = JMenu(text).apply {
    // menu!! holds because toJMenu is only called on entries that carry a menu; entries with no
    // menu and no action become separators.
    for (entry in menu!!.entries) when {
        entry.menu != null -> add(entry.toJMenu())
        entry.onClick != null -> add(JMenuItem(entry.text)).addActionListener { entry.onClick() }
        else -> add(JPopupMenu.Separator().apply { setUI(FullWidthSeparatorUI()) })
    }
}
