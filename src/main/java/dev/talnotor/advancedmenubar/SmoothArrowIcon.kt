/*
 * Draws a right-pointing chevron as two antialiased strokes, placed leftPad pixels in from the
 * icon's left edge and centred vertically. It paints on a copy of the Graphics, so its hints and
 * colour do not reach the caller.
 */
package dev.talnotor.advancedmenubar

import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.geom.Path2D
import javax.swing.Icon

class SmoothArrowIcon(
    private val width: Int = 4,
    private val height: Int = 6,
    private val leftPad: Int = 20,
    private val color: Color = Color(60, 60, 60),
) : Icon {

    override fun paintIcon(c: Component, g: Graphics, x: Int, y: Int) {
        val g2 = g.create() as Graphics2D
        try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE)
            g2.color = color

            val ax = x + leftPad
            // The icon is 6 pixels taller than the arrow, so the arrow starts 3 pixels below y;
            // with the defaults it is 6 tall inside a 12-pixel icon.
            val ay = y + (getIconHeight() - height) / 2

            val path = Path2D.Float()
            path.moveTo(ax.toDouble(), ay.toDouble())
            path.lineTo((ax + width).toDouble(), (ay + height / 2).toDouble())
            path.lineTo(ax.toDouble(), (ay + height).toDouble())
            g2.draw(path)
        } finally {
            g2.dispose()
        }
    }

    /**
     * The padding counts toward the width, so the defaults give 24 pixels, with the tip at x + 24.
     */
    override fun getIconWidth(): Int = width + leftPad
    override fun getIconHeight(): Int = height + 6
}
