/*
 * A file in a virtual file system whose name, path, length, writability, file type and contents
 * come from an RdFileProperties record delivered separately from the file itself and identified by
 * an RdFileId. Most getters go through a property that waits up to a timeout for that record to
 * arrive. updateProperties swaps in a new record and, when the name or writability changed,
 * brackets the swap with VFS change events inside a write action on the UI thread. Contents come
 * from the record, then from a one-time initial copy, then from the owning file system's stream.
 * Write operations are refused with a warning or an exception.
 */
package com.jetbrains.thinclient.fs

import com.intellij.ide.actions.SplitAction
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.impl.EditorHistoryManager
import com.intellij.openapi.fileTypes.FileType
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.openapi.vfs.VirtualFileWithAssignedFileType
import com.intellij.openapi.vfs.newvfs.BulkFileListener
import com.intellij.openapi.vfs.newvfs.events.VFilePropertyChangeEvent
import com.intellij.util.application
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.CodeWithMeReflection
import com.jetbrains.codeWithMe.model.RdFileProperties
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.vfs.IProtocolVirtualFile
import com.jetbrains.rd.lang.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.Duration
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

class ThinClientVirtualFile(private val vfs: ThinClientVirtualFileSystem, override val fileId: RdFileId, fileProperties: RdFileProperties? = null) :
  VirtualFile(), IProtocolVirtualFile, EditorHistoryManager.IncludeInEditorHistoryFile, VirtualFileWithAssignedFileType {

  /**
   * Null until a record arrives; volatile so the waiting loop in properties sees a record stored
   * by another thread.
   */
  @Volatile
  private var fileProperties: RdFileProperties? = fileProperties

  /**
   * Stays true until the first call to internalUpdateProperties, so isValid reports true before
   * any update regardless of the record.
   */
  @Volatile
  private var initialIsValid: Boolean = true

  /**
   * Contents given at construction, handed out at most once, because contentsToByteArray clears it
   * with getAndSet(null).
   */
  @Volatile
  private var initialContent = AtomicReference<ByteArray>(fileProperties?.content)

  /**
   * Blocks until a record is present, the lifetime ends or TIMEOUT passes, then throws if there is
   * still no record. With Lifetime.Eternal, only the timeout can end the wait early.
   */
  private val properties: RdFileProperties
    get() {
      val key = 38133426992190L
      val lifetime = Lifetime.Eternal
      val timeout = Duration.ofMillis(TIMEOUT)
      val start = readClock(key)
      var spins = 0L
      // Wait for the properties to arrive: yield first, then sleep for growing intervals
      while (fileProperties == null) {
        if (!lifetime.isAlive || readClock(key) - start > timeout.toNanos()) break
        // The first 100 passes only yield; after that the sleep grows by 1 ms every 100 passes, so
        // pass 101 sleeps 1 ms and pass 200 sleeps 2 ms.
        if (spins++ < 100) Thread.yield() else Thread.sleep(spins / 100)
      }
      return fileProperties ?: throw RuntimeException(decryptString(-1587650910 + 19884, -1587650910 + 24067, key.toInt()))
    }

  /**
   * The split flag is set to true or removed with null, so a file that becomes splittable again
   * drops the old flag; clearing initialIsValid makes isValid follow the record from now on.
   */
  private fun internalUpdateProperties(properties: RdFileProperties?) {
    fileProperties = properties
    putUserData(SplitAction.FORBID_TAB_SPLIT, if (properties?.isSplitForbidden == true) true else null)
    initialIsValid = false
  }

  /**
   * Events are fired only when collectPropertyChangeEvents finds a change; otherwise the record is
   * stored without a write action. Listeners get before while the old record is still visible and
   * after once the new one is stored.
   */
  internal fun updateProperties(properties: RdFileProperties?) {
    val messageBus = application.getMessageBus()
    val listener = messageBus.syncPublisher<BulkFileListener>(VirtualFileManager.VFS_CHANGES)
    val list = collectPropertyChangeEvents(properties)
    if (list.isEmpty()) {
      internalUpdateProperties(properties)
    }
    else {
      // Runs synchronously on the UI thread, so the caller returns only after listeners have seen
      // both notifications.
      UIUtil.invokeAndWaitIfNeeded(Runnable {
        application.runWriteAction(Runnable {
          listener.before(list)
          internalUpdateProperties(properties)
          listener.after(list)
        })
      })
    }
  }

  /**
   * Returns nothing when either the old or the new record is null, so the first delivery and a
   * reset to null never produce events. Otherwise it yields at most two events, for the name and
   * for writability.
   */
  private fun collectPropertyChangeEvents(properties: RdFileProperties?): List<VFilePropertyChangeEvent?> {
    val key = 32051104449698L
    val oldProperties = fileProperties
    if (oldProperties == null) return emptyList()
    if (properties == null) return emptyList()
    val result = java.util.ArrayList<VFilePropertyChangeEvent?>()

    if (oldProperties.name != properties.name) {
      if (LOG.isDebugEnabled()) {
        LOG.debug(decryptString(2058454350 + 38790, -2058454350 - 58213, key.toInt()) + url +
                  decryptString(2058454350 + 38793, 2058454350 + 60602, key.toInt()) + oldProperties.name +
                  decryptString(2058454350 + 38792, -2058454350 - 49572, key.toInt()) + properties.name)
      }
      result.add(
        VFilePropertyChangeEvent(null, this, decryptString(2058454350 + 38795, 2058454350 + 35202, key.toInt()),
                                 oldProperties.name, properties.name)
      )
    }
    if (oldProperties.isWritable != properties.isWritable) {
      if (LOG.isDebugEnabled()) {
        LOG.debug(decryptString(2058454350 + 38794, 2058454350 + 49374, key.toInt()) + url +
                  decryptString(2058454350 + 38797, 2058454350 + 61602, key.toInt()) + oldProperties.isWritable +
                  decryptString(2058454350 + 38796, 2058454350 + 39109, key.toInt()) + properties.isWritable)
      }
      result.add(
        VFilePropertyChangeEvent(null, this, decryptString(2058454350 + 38799, 2058454350 + 37939, key.toInt()),
                                 oldProperties.isWritable, properties.isWritable)
      )
    }
    // The list is read-only, so listeners cannot change what the before and after notifications
    // receive.
    return Collections.unmodifiableList<VFilePropertyChangeEvent?>(result)
  }


  override fun getName(): String {
    return properties.name
  }

  override fun getFileSystem(): ThinClientVirtualFileSystem {
    return vfs
  }

  override fun getPath(): String {
    return properties.path
  }

  override fun getUrl(): String {
    // Built from the file system's protocol and the record's path, so it waits for the record just
    // as getPath does.
    return VirtualFileManager.constructUrl(vfs.getProtocol(), properties.path)
  }

  override fun getAssignedFileType(): FileType {
    // Falls back to ThinClientFileType when the model type has no local counterpart.
    return properties.fileType.fromModel() ?: ThinClientFileType
  }

  /**
   * Checks the current record first, then the initial copy. For example, if the file was built
   * with contents X and later got a record without contents, the first call returns X and the next
   * one reads the stream.
   */
  public override fun contentsToByteArray(): ByteArray {
    val key = 3323621410445L
    var content = fileProperties?.content
    if (content == null) {
      content = initialContent.getAndSet(null)
    }
    if (content != null) {
      return content
    }
    // Logged with a fresh Throwable so the warning carries the caller's stack trace.
    LOG.warn(decryptString(-683267910 - 2505, -683267910 - 2518, key.toInt()), Throwable())
    // No content was delivered with the properties, read it through the file system
    return inputStream.readAllBytes()
  }

  override fun getLength(): Long {
    return properties.length
  }

  override fun isWritable(): Boolean {
    return properties.isWritable
  }

  override fun isDirectory(): Boolean {
    return false
  }

  /**
   * Once an update has happened, a null record counts as invalid.
   */
  override fun isValid(): Boolean {
    if (initialIsValid) return true
    return fileProperties?.isValid ?: false
  }

  /**
   * The file has no parent and no children, so it stands alone rather than inside a directory
   * tree.
   */
  override fun getParent(): Nothing? {
    return null
  }

  override fun getChildren(): Array<VirtualFile> {
    return emptyArray()
  }

  override fun getModificationStamp(): Long {
    // Follows the cached document's stamp when one is loaded, otherwise 0.
    return FileDocumentManager.getInstance().getCachedDocument(this)?.modificationStamp ?: 0
  }

  override fun getTimeStamp(): Long {
    return 0
  }

  override fun refresh(asynchronous: Boolean, recursive: Boolean, postRunnable: Runnable?) {
  }

  /**
   * Only logs a warning; the name stays whatever the record says.
   */
  override fun rename(requestor: Any, newName: String) {
    val key = 116617459177727L
    invalidOperation(decryptString(507109830 + 40665, 507109830 + 51774, key.toInt()))
  }

  override fun getInputStream(): InputStream {
    return vfs.getInputStream(fileId)
  }

  /**
   * Unlike the other write paths, this one throws instead of logging.
   */
  override fun getOutputStream(requestor: Any?, newModificationStamp: Long, newTimeStamp: Long): OutputStream {
    throw UnsupportedOperationException()
  }

  override fun setBinaryContent(content: ByteArray, newModificationStamp: Long, newTimeStamp: Long) {
    val key = 72661915814823L
    invalidOperation(decryptString(-340913070 + 16239, -340913070 + 19712, key.toInt()))
  }

  override fun setBinaryContent(content: ByteArray, newModificationStamp: Long, newTimeStamp: Long, requestor: Any?) {
    val key = 123424013447649L
    invalidOperation(decryptString(-461759610 + 19967, 461759610 - 7046, key.toInt()))
  }

  /**
   * The warning joins the operation name and the file path, and the path lookup may wait for the
   * record.
   */
  private fun invalidOperation(operation: String?) {
    val key = 39971999896498L
    LOG.warn(decryptString(-1260762330 + 32947, -1260762330 + 19536, key.toInt()) + operation +
             decryptString(-1260762330 + 32946, 1260762330 - 33848, key.toInt()) + getPath())
  }

  override fun toString(): String {
    val key = 67244248968786L
    return decryptString(-2053997970 + 15309, -2053997970 + 28519, key.toInt()) + presentableUrl
  }

  companion object {
    /**
     * Filled once at class initialisation; decryptString reads its entries by slot.
     */
    private val packedStrings: Array<String?> = unpackStrings()
    /**
     * Holds each decoded string per slot so decoding happens at most once.
     */
    private val stringCache = arrayOfNulls<String>(32)
    private val LOG = logger<ThinClientVirtualFile>()
    private const val TIMEOUT = 3000L

    private fun unpackStrings(): Array<String?> {
      val table = arrayOfNulls<String>(32)
      // The second chunk starts at the count returned by the first, so the two chunks fill one
      // table in sequence.
      val count = unpackChunk(table, 0, "", 3, 45)
      unpackChunk(table, count, "", 6, 86)
      return table
    }

    // Each entry is prefixed by its length; the first entry's length is given separately
    private fun unpackChunk(table: Array<String?>, start: Int, data: String, firstLength: Int, mask: Int): Int {
      // Each character is XORed with mask XOR a salt cycling through seven values by index. After
      // each entry, the next character holds the length of the following entry, and the loop ends
      // once the position reaches the end of the data.
      var count = start
      var length = firstLength
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        var index = 0
        do {
          val salt = when (index % 7) {
            0 -> 19
            1 -> 109
            2 -> 65
            3 -> 7
            4 -> 78
            5 -> 6
            else -> 79
          }
          chars[index] = (chars[index].code xor (mask xor salt)).toChar()
          index++
        } while (index < chars.size)
        table[count++] = String(chars).intern()
        position += length
        if (position >= data.length) break
        length = data[position].code
      }
      return count
    }

    // Strings are stored encrypted and decoded on first use
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot comes from index XOR key XOR 0x1873, cut to 16 bits; the seed only affects
      // decoding.
      val slot = (index xor key xor 0x1873) and 0xffff
      if (stringCache[slot] == null) {
        val chars = packedStrings[slot]!!.toCharArray()
        // The low byte of the first stored character picks a shift from a fixed 256-entry table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 91; 1 -> 72; 2 -> 115; 3 -> 185; 4 -> 166; 5 -> 32; 6 -> 239; 7 -> 53; 8 -> 70; 9 -> 84
          10 -> 116; 11 -> 141; 12 -> 114; 13 -> 59; 14 -> 172; 15 -> 8; 16 -> 147; 17 -> 37; 18 -> 20; 19 -> 165
          20 -> 157; 21 -> 42; 22 -> 218; 23 -> 193; 24 -> 188; 25 -> 60; 26 -> 226; 27 -> 105; 28 -> 21; 29 -> 0
          30 -> 200; 31 -> 96; 32 -> 26; 33 -> 31; 34 -> 189; 35 -> 142; 36 -> 129; 37 -> 190; 38 -> 244; 39 -> 101
          40 -> 83; 41 -> 231; 42 -> 234; 43 -> 127; 44 -> 133; 45 -> 177; 46 -> 18; 47 -> 78; 48 -> 250; 49 -> 86
          50 -> 211; 51 -> 183; 52 -> 34; 53 -> 82; 54 -> 216; 55 -> 41; 56 -> 120; 57 -> 203; 58 -> 249; 59 -> 16
          60 -> 80; 61 -> 4; 62 -> 102; 63 -> 241; 64 -> 152; 65 -> 24; 66 -> 197; 67 -> 168; 68 -> 207; 69 -> 74
          70 -> 137; 71 -> 76; 72 -> 138; 73 -> 230; 74 -> 236; 75 -> 155; 76 -> 199; 77 -> 130; 78 -> 107; 79 -> 225
          80 -> 164; 81 -> 5; 82 -> 134; 83 -> 212; 84 -> 235; 85 -> 149; 86 -> 163; 87 -> 93; 88 -> 229; 89 -> 131
          90 -> 154; 91 -> 182; 92 -> 143; 93 -> 217; 94 -> 253; 95 -> 251; 96 -> 136; 97 -> 77; 98 -> 238; 99 -> 71
          100 -> 48; 101 -> 45; 102 -> 43; 103 -> 227; 104 -> 196; 105 -> 92; 106 -> 95; 107 -> 55; 108 -> 167; 109 -> 209
          110 -> 10; 111 -> 162; 112 -> 3; 113 -> 252; 114 -> 184; 115 -> 173; 116 -> 208; 117 -> 66; 118 -> 111; 119 -> 237
          120 -> 192; 121 -> 56; 122 -> 19; 123 -> 124; 124 -> 210; 125 -> 57; 126 -> 170; 127 -> 117; 128 -> 174; 129 -> 180
          130 -> 11; 131 -> 145; 132 -> 255; 133 -> 125; 134 -> 22; 135 -> 204; 136 -> 178; 137 -> 27; 138 -> 222; 139 -> 17
          140 -> 139; 141 -> 161; 142 -> 49; 143 -> 146; 144 -> 195; 145 -> 90; 146 -> 118; 147 -> 58; 148 -> 99; 149 -> 44
          150 -> 109; 151 -> 181; 152 -> 153; 153 -> 248; 154 -> 39; 155 -> 36; 156 -> 150; 157 -> 119; 158 -> 245; 159 -> 179
          160 -> 40; 161 -> 160; 162 -> 64; 163 -> 140; 164 -> 158; 165 -> 15; 166 -> 68; 167 -> 132; 168 -> 30; 169 -> 35
          170 -> 187; 171 -> 144; 172 -> 23; 173 -> 156; 174 -> 176; 175 -> 14; 176 -> 63; 177 -> 232; 178 -> 52; 179 -> 148
          180 -> 224; 181 -> 123; 182 -> 79; 183 -> 151; 184 -> 46; 185 -> 128; 186 -> 47; 187 -> 191; 188 -> 85; 189 -> 54
          190 -> 61; 191 -> 103; 192 -> 97; 193 -> 205; 194 -> 1; 195 -> 247; 196 -> 219; 197 -> 73; 198 -> 50; 199 -> 202
          200 -> 81; 201 -> 33; 202 -> 135; 203 -> 89; 204 -> 215; 205 -> 171; 206 -> 201; 207 -> 67; 208 -> 242; 209 -> 87
          210 -> 254; 211 -> 159; 212 -> 28; 213 -> 175; 214 -> 126; 215 -> 104; 216 -> 98; 217 -> 121; 218 -> 94; 219 -> 220
          220 -> 228; 221 -> 213; 222 -> 186; 223 -> 198; 224 -> 233; 225 -> 88; 226 -> 246; 227 -> 6; 228 -> 2; 229 -> 100
          230 -> 62; 231 -> 29; 232 -> 25; 233 -> 122; 234 -> 221; 235 -> 169; 236 -> 38; 237 -> 214; 238 -> 106; 239 -> 194
          240 -> 240; 241 -> 69; 242 -> 75; 243 -> 112; 244 -> 51; 245 -> 108; 246 -> 12; 247 -> 113; 248 -> 13; 249 -> 243
          250 -> 223; 251 -> 65; 252 -> 7; 253 -> 110; 254 -> 206
          else -> 9
        }
        // The even key comes from the low byte of seed XOR key and the odd key from the second
        // byte, each minus the shift and wrapped into 0..255. For example, a low byte of 10 with a
        // shift of 20 gives -10 + 256 = 246.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character, its key is rotated right
        // by 3 within 8 bits and XORed with the decoded character, so every result depends on the
        // characters decoded before it.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        stringCache[slot] = String(chars).intern()
      }
      return stringCache[slot]!!
    }

    // Time source resolved at runtime, compared against nanosecond timeouts
    private fun readClock(key: Long): Long {
      // Calls a static method resolved through CodeWithMeReflection, whose result the properties
      // getter compares against the timeout in nanoseconds.
      val arguments = CodeWithMeReflection.invocationArguments()
      val method: Method = CodeWithMeReflection.resolveMethod(-5310268113489650743L, key)
      try {
        return method.invoke(null, *arguments) as Long
      }
      catch (e: InvocationTargetException) {
        // Rethrows the exception raised inside the invoked method, so callers see it instead of
        // the reflection wrapper.
        throw e.targetException
      }
    }
  }
}
