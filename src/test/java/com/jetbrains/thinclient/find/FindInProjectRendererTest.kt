package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupItem
import com.intellij.find.impl.FindPopupPanel
import com.intellij.find.impl.FindPopupScopeUIProvider
import com.intellij.ui.ColoredTableCellRenderer
import com.jetbrains.rd.ide.model.RdFindUsage
import com.jetbrains.rd.ide.model.RdTextAttributes
import com.jetbrains.rd.ide.model.RdTextChunk
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.awt.Font
import javax.swing.table.DefaultTableModel

/** The find-in-files popup's results, once the descriptor's scope UI provider has made the popup's scope part. */
class FindInProjectRendererTest {
  @Test
  fun `a usage found on the host is shown in its styled chunks, other rows show nothing`() {
    val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
    val provider = Class.forName(Regex("""<findPopupScopeUIProvider implementation="([\w.]+)"/>""").find(descriptor)!!.groupValues[1])
      .getDeclaredConstructor().newInstance() as FindPopupScopeUIProvider
    val panel = FindPopupPanel()
    provider.create(panel)
    val usage = ThinClientFindInProjectUsage(RdFindUsage("/p/A.kt", 3, listOf(RdTextChunk("val ", RdTextAttributes(Font.PLAIN, null)), RdTextChunk("x", RdTextAttributes(Font.BOLD, 0xff0000)))))
    val table = panel.resultsTable
    table.model = DefaultTableModel(arrayOf(arrayOf<Any>(FindPopupItem(usage)), arrayOf<Any>(usage), arrayOf<Any>("other")), arrayOf("usage"))
    fun rendered(row: Int) = table.prepareRenderer(table.getCellRenderer(row, 0), row, 0) as ColoredTableCellRenderer
    assertEquals("val x", rendered(0).charSequence)
    assertEquals(listOf(Font.PLAIN, Font.BOLD), rendered(0).fragmentAttributes.map { it.style })
    assertEquals("val x", rendered(1).charSequence)
    assertEquals("", rendered(2).charSequence)
  }
}
