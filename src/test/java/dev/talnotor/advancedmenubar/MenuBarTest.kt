/*
 * Drives real ComposeWindows through the Swing and AWT menu bar paths and inspects the result on
 * the event dispatch thread. Each test shows a window, polls with until until the menu titles
 * match, then fires the Open item and counts it in the shared clicks field. The full content adds
 * a loose About item, which shows up as a leading menu named Notes.
 */
package dev.talnotor.advancedmenubar

import androidx.compose.runtime.*
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.window.FrameWindowScope
import java.awt.image.BufferedImage
import java.util.concurrent.FutureTask
import javax.swing.*
import org.junit.Assert.*
import org.junit.Test

class MenuBarTest {
    private var clicks = 0
    private val file: MenuBarScope.() -> Unit = {
        Menu("File") { Item("Open") { clicks++ }; Separator(); Menu("Recent") { Item("a") {} } }
    }
    private val full: MenuBarScope.() -> Unit = { Item("About") {}; file() }

    /**
     * Runs block on the EDT through invokeAndWait and returns its value; get() rethrows any
     * failure from block wrapped in an ExecutionException.
     */
    private fun <T> onEdt(block: () -> T): T = FutureTask(block).also(SwingUtilities::invokeAndWait).get()

    private fun until(check: () -> Boolean) {
        // Polls up to 50 times with 100 ms pauses, about five seconds, before failing.
        repeat(50) { if (onEdt(check)) return; Thread.sleep(100) }
        fail("timed out")
    }

    private fun show(content: @Composable FrameWindowScope.() -> Unit) = onEdt {
        ComposeWindow().apply { title = "Notes"; setContent(content = content); isVisible = true }
    }

    @Test
    fun swingBar() {
        val withApp = mutableStateOf(true)
        // Changing withApp recomposes with different content, so the Notes menu should disappear.
        val window = show { CompatibilityMenuBar(content = if (withApp.value) full else file) }
        val titles = { window.jMenuBar?.run { List(menuCount) { getMenu(it).text } } }
        until { titles() == listOf("Notes", "File") }
        onEdt {
            // Index 1 is File because Notes comes first; within File, item 0 is Open, component 1
            // is the separator and item 2 is Recent.
            val menu = window.jMenuBar.getMenu(1)
            menu.getItem(0).doClick()
            assertTrue((menu.popupMenu.getComponent(1) as JSeparator).ui is FullWidthSeparatorUI)
            assertEquals("a", (menu.getItem(2) as JMenu).getItem(0).text)
        }
        assertEquals(1, clicks)
        withApp.value = false
        until { titles() == listOf("File") }
        onEdt { window.dispose() }
    }

    @Test
    fun macBarFollowsFocus() {
        val window = show { AdvancedMacMenuBar("Notes", full) }
        val titles = { window.menuBar?.run { List(menuCount) { getMenu(it).label } } }
        until { titles() == listOf("Notes", "File") }
        // Firing lost and gained focus on the window's own listeners should remove the AWT bar and
        // then restore it.
        onEdt { window.windowFocusListeners.forEach { it.windowLostFocus(null) } }
        until { titles() == null }
        onEdt { window.windowFocusListeners.forEach { it.windowGainedFocus(null) } }
        until { titles() != null }
        onEdt {
            window.menuBar.getMenu(1).getItem(0).actionListeners.forEach { it.actionPerformed(null) }
            window.dispose()
        }
        assertEquals(1, clicks)
    }

    @Test
    fun arrowAndSeparatorPaint() {
        val image = BufferedImage(40, 12, BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        SmoothArrowIcon().paintIcon(JLabel(), g, 5, 0)
        // The first point, antialiased, at x + leftPad = 25.
        assertEquals(0, image.getRGB(23, 3))
        assertTrue(image.getRGB(25, 3) != 0)
        FullWidthSeparatorUI().paint(g, JSeparator().apply { setSize(40, 12) })
        // Checking both ends of the 40 px wide image at row 6 shows the separator line spans the
        // full width.
        for (x in listOf(0, 39)) assertEquals(0xFFD7D7D7.toInt(), image.getRGB(x, 6))
    }
}
