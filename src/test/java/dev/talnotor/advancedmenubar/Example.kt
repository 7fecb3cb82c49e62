/*
 * Demo window whose menu bar mixes a loose About item with a File menu holding items, a separator
 * and a nested Recent submenu.
 */
package dev.talnotor.advancedmenubar

import androidx.compose.ui.window.*

fun main() = application {
    Window(::exitApplication, title = "Notes") {
        CompatibilityMenuBar {
            Item("About") { println("About") }
            Menu("File") {
                Item("New") { println("New") }
                Item("Open") { println("Open") }
                Separator()
                Menu("Recent") { Item("a.txt") { println("a.txt") } }
            }
        }
    }
}
