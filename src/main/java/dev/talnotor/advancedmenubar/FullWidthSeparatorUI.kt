/*
 * Swing separator look that paints one light-grey horizontal line across the component's full
 * width.
 */
package dev.talnotor.advancedmenubar

import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import javax.swing.JComponent
import javax.swing.plaf.basic.BasicSeparatorUI

class FullWidthSeparatorUI : BasicSeparatorUI() {
    override fun paint(g: Graphics, c: JComponent) {
        g.color = Color(215, 215, 215)
        // Drawn at half the height, so at the preferred height of 3 the line lies at y = 1.
        g.drawLine(0, c.height / 2, c.width, c.height / 2)
    }

    override fun getPreferredSize(c: JComponent): Dimension = Dimension(0,3)
}
