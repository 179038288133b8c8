/*
 * Presents one remote file as an IntelliJ VirtualFile whose name, path, length, writability,
 * validity, file type and content all come from an RdFileProperties snapshot, which may arrive
 * after construction. Readers wait briefly by spinning until a snapshot is present. The owning
 * file system pushes new snapshots through updateProperties, which compares name and writability
 * with the old snapshot. When either differs, it publishes VFS before and after events around the
 * swap, inside a write action on the UI thread. Rename and setBinaryContent only log a warning,
 * getOutputStream throws, and log texts and event property names are produced at runtime by a
 * cached string table in the companion object.
 */
package com.jetbrains.thinclient.fs

import com.intellij.ide.actions.SplitAction
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.impl.EditorHistoryManager
import com.intellij.openapi.fileTypes.FileType
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.openapi.vfs.VirtualFileWithAssignedFileType
import com.intellij.openapi.vfs.newvfs.events.VFilePropertyChangeEvent
import com.intellij.util.application
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.RdFileProperties
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.vfs.IProtocolVirtualFile
import com.jetbrains.rd.lang.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.SpinWait
import java.io.InputStream
import java.io.OutputStream
import java.time.Duration
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * A null fileProperties means the snapshot is not known yet; tryGetProperties waits on this
 * volatile field until updateProperties fills it in.
 */
class ThinClientVirtualFile(
    private val vfs: ThinClientVirtualFileSystem,
    override val fileId: RdFileId,
    @Volatile
    private var fileProperties: RdFileProperties? = null
) : VirtualFile(), IProtocolVirtualFile, EditorHistoryManager.IncludeInEditorHistoryFile, VirtualFileWithAssignedFileType {
    /**
     * Stays true until the first internalUpdateProperties call, so a file built without a snapshot
     * still reports itself valid until the file system first reports on it.
     */
    @Volatile
    private var initialIsValid: Boolean = true

    /**
     * Keeps the constructor snapshot's content for a single use: contentsToByteArray takes it with
     * getAndSet(null), so at most one caller receives it.
     */
    @Volatile
    private var initialContent: AtomicReference<ByteArray?> = AtomicReference(fileProperties?.content)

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
        // Goes through the blocking properties getter, so building the URL can wait up to TIMEOUT
        // and can throw, just like getPath.
        return VirtualFileManager.constructUrl(vfs.getProtocol(), properties.path)
    }

    /**
     * Every accessor built on this getter (name, path, url, length, isWritable) can block its
     * calling thread for up to 3000 ms, then throws a RuntimeException carrying fileId when still
     * no snapshot exists.
     */
    private val properties: RdFileProperties
        get() {
            // Each method has its own local key that is mixed into its decryptString calls, so the
            // same index arithmetic paired with a different key selects a different slot.
            val key = 136930947899952L.toInt()
            val properties = tryGetProperties(TIMEOUT)
            if (properties != null) return properties

            throw RuntimeException(decryptString(1199421570 + 15943, -1199421570 + 5027, key) + fileId)
        }

    private fun tryGetProperties(timeout: Long = TIMEOUT): RdFileProperties? {
        val key = 81849948098202L.toInt()
        // Lifetime.Eternal is never terminated, so only the timeout or a non-null snapshot ends
        // the wait.
        SpinWait.spinUntil(Lifetime.Eternal, Duration.ofMillis(timeout)) { fileProperties != null }

        // The volatile field is read once into a local, so the null check and the returned value
        // refer to the same snapshot even if an update races in.
        val properties = fileProperties
        if (properties == null) {
            LOG.error(
                decryptString(-756404970 + (-4785 and 0xFFFF), -756273900 - (-8545 and 0xFFFF), key) + timeout +
                    decryptString(-756404970 + (-4788 and 0xFFFF), -756404970 + (-6686 and 0xFFFF), key) + fileId
            )
        }

        return properties
    }

    /**
     * Does the actual swap with no events and no locking of its own; callers decide whether
     * listeners get notified.
     */
    private fun internalUpdateProperties(properties: RdFileProperties?) {
        val key = 15253124010830L.toInt()
        if (LOG.isTraceEnabled()) {
            LOG.trace(
                decryptString(-1695128310 - 23894, -1695128310 - 13667, key) + fileId +
                    decryptString(-1695128310 - 23893, 1695128310 - 6756, key) + properties +
                    decryptString(-1695128310 - 23888, 1695128310 + 194, key) + fileProperties
            )
        }
        fileProperties = properties
        // takeIf { it } turns false or null into null, so the split-forbidding flag is set to true
        // only when the snapshot forbids splitting and is removed otherwise.
        putUserData(SplitAction.FORBID_TAB_SPLIT, properties?.isSplitForbidden?.takeIf { it })
        // From now on isValid follows the snapshot; passing a null snapshot therefore makes the
        // file invalid.
        initialIsValid = false
    }

    /**
     * Synchronized so that two concurrent updates cannot both compute their differences against
     * the same old snapshot and then swap out of order.
     */
    @Synchronized
    internal fun updateProperties(properties: RdFileProperties?) {
        val key = 122684922286880L.toInt()
        val syncPublisher = application.messageBus.syncPublisher(VirtualFileManager.VFS_CHANGES)
        // Differences are computed against the current snapshot before it is replaced. When the
        // list is empty (first snapshot, null new snapshot, or no change in name or writability),
        // the swap happens on the caller's thread with no write action and no messages.
        val list = collectPropertyChangeEvents(properties)
        if (list.isEmpty()) {
            internalUpdateProperties(properties)
            return
        }

        if (LOG.isTraceEnabled()) {
            LOG.trace(
                decryptString(818532150 - 18272, -818532150 - 732, key) + fileId +
                    decryptString(818532150 - 18271, -818532150 - 6835, key) + properties
            )
        }
        // Runs the block directly when already on the UI thread; otherwise it blocks the caller
        // until the UI thread has finished it.
        UIUtil.invokeAndWaitIfNeeded(Runnable {
            val innerKey = 21140435618974L.toInt()
            if (LOG.isTraceEnabled()) {
                LOG.trace(
                    decryptString(-606591960 - 3048, -606591960 + 5230, innerKey) + fileId +
                        decryptString(-606591960 - 3047, -606591960 + 3171, innerKey) + properties
                )
            }
            // before is published, then the swap, then after, so before-listeners still see the
            // old name and writability and after-listeners see the new ones.
            application.runWriteAction(Runnable {
                syncPublisher.before(list)
                internalUpdateProperties(properties)
                syncPublisher.after(list)
            })
        })
    }

    /**
     * Returns an empty list when either snapshot is null. Only name and isWritable are compared,
     * so changes to path, length, content or file type raise no event.
     */
    private fun collectPropertyChangeEvents(properties: RdFileProperties?): List<VFilePropertyChangeEvent> {
        val key = 2881287056214L.toInt()
        val fileProperties = this.fileProperties
        if (fileProperties == null || properties == null) {
            return emptyList()
        }

        val listBuilder = ArrayList<VFilePropertyChangeEvent>()

        if (fileProperties.name != properties.name) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(
                    decryptString(635951640 + (-6770 and 0xFFFF), -636082710 + (-2027 and 0xFFFF), key) + url +
                        decryptString(635951640 + (-6769 and 0xFFFF), -635951640 - (-5341 and 0xFFFF), key) + fileProperties.name +
                        decryptString(635951640 + (-6772 and 0xFFFF), 636082710 - (-8584 and 0xFFFF), key) + properties.name,
                    null as Throwable?
                )
            }
            // The event has a null requestor and carries the old and new values, with the property
            // name produced by decryptString.
            listBuilder.add(
                VFilePropertyChangeEvent(
                    null, this@ThinClientVirtualFile,
                    decryptString(635951640 + (-6771 and 0xFFFF), -635951640 - (-18451 and 0xFFFF), key),
                    fileProperties.name, properties.name
                )
            )
        }

        if (fileProperties.isWritable != properties.isWritable) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(
                    decryptString(635951640 + (-6750 and 0xFFFF), -635951640 - (-15224 and 0xFFFF), key) + url +
                        decryptString(635951640 + (-6749 and 0xFFFF), 635951640 + (-3777 and 0xFFFF), key) + fileProperties.isWritable +
                        decryptString(635951640 + (-6752 and 0xFFFF), 635951640 + (-12710 and 0xFFFF), key) + properties.isWritable,
                    null as Throwable?
                )
            }
            listBuilder.add(
                VFilePropertyChangeEvent(
                    null, this@ThinClientVirtualFile,
                    decryptString(635951640 + (-6751 and 0xFFFF), 635951640 + (-18075 and 0xFFFF), key),
                    fileProperties.isWritable, properties.isWritable
                )
            )
        }

        // Wrapped as unmodifiable because the same list is handed to both before and after.
        return Collections.unmodifiableList(listBuilder)
    }

    /**
     * Uses the shorter FAST_TIMEOUT (500 ms) and never throws. It falls back to ThinClientFileType
     * when there is no snapshot, the snapshot has no file type, or fromModel cannot map it.
     */
    override fun getAssignedFileType(): FileType {
        val properties = tryGetProperties(FAST_TIMEOUT)
        val fileType = properties?.fileType
        if (fileType != null) {
            val type = fileType.fromModel()
            if (type != null) {
                return type
            }
        }

        return ThinClientFileType
    }

    /**
     * Tries the current snapshot's content first, then the constructor's content (consumed once),
     * and finally warns with a Throwable for a stack trace before reading the whole stream from
     * the file system.
     */
    override fun contentsToByteArray(): ByteArray {
        val key = 9000029394736L.toInt()
        var content = fileProperties?.content
        if (content == null) {
            // After this call initialContent is null, so a second call made without snapshot
            // content falls through to the stream read.
            content = initialContent.getAndSet(null)
        }

        if (content != null) {
            return content
        }

        LOG.warn(decryptString(-2072872050 - (-18508 and 0xFFFF), 2072872050 + (-2488 and 0xFFFF), key), Throwable())
        return inputStream.readAllBytes()
    }

    override fun getLength(): Long {
        return properties.length
    }

    override fun isWritable(): Boolean {
        return properties.isWritable
    }

    /**
     * The file is modeled as a flat leaf: never a directory, with no parent and no children.
     */
    override fun isDirectory(): Boolean {
        return false
    }

    /**
     * Before the first update this returns true whatever the snapshot says; afterwards it is true
     * only when a snapshot exists and its isValid is true.
     */
    override fun isValid(): Boolean {
        if (initialIsValid) return true

        return fileProperties?.isValid == true
    }

    override fun getParent(): Nothing? {
        return null
    }

    override fun getChildren(): Array<VirtualFile> {
        return emptyArray()
    }

    override fun getOutputStream(requestor: Any?, newModificationStamp: Long, newTimeStamp: Long): OutputStream {
        throw UnsupportedOperationException()
    }

    /**
     * Each call asks the file system for a fresh stream keyed by fileId.
     */
    override fun getInputStream(): InputStream {
        return vfs.getInputStream(fileId)
    }

    /**
     * A constant 0, so timestamp comparisons never see this file as changed on disk.
     */
    override fun getTimeStamp(): Long {
        return 0L
    }

    /**
     * Taken from the cached document when one is loaded, so it moves only with document edits; it
     * stays 0 when no document is cached.
     */
    override fun getModificationStamp(): Long {
        val cachedDocument = FileDocumentManager.getInstance().getCachedDocument(this@ThinClientVirtualFile)
        return if (cachedDocument != null) cachedDocument.getModificationStamp() else 0L
    }

    override fun setBinaryContent(
        content: ByteArray,
        newModificationStamp: Long,
        newTimeStamp: Long
    ) {
        val key = 50174309895462L.toInt()
        invalidOperation(decryptString(-501998100 + (-17446 and 0xFFFF), 501998100 - (-20807 and 0xFFFF), key))
    }

    override fun setBinaryContent(
        content: ByteArray,
        newModificationStamp: Long,
        newTimeStamp: Long,
        requestor: Any?
    ) {
        val key = 8367221976622L.toInt()
        invalidOperation(decryptString(-625728180 + (-10880 and 0xFFFF), -625728180 + (-29156 and 0xFFFF), key))
    }

    /**
     * Does nothing; state changes arrive only through updateProperties.
     */
    override fun refresh(
        asynchronous: Boolean,
        recursive: Boolean,
        postRunnable: Runnable?
    ) {
    }

    override fun rename(requestor: Any, newName: String) {
        val key = 76510911248184L.toInt()
        invalidOperation(decryptString(-363850320 + 20014, 363850320 + 268, key))
    }

    /**
     * Reads path for the message, which can block up to TIMEOUT and throw when no snapshot has
     * arrived.
     */
    private fun invalidOperation(action: String) {
        val key = 1596083210979L.toInt()
        val logger = LOG
        logger.warn(
            decryptString(1644666360 - (-16392 and 0xFFFF), -1644666360 + (-20663 and 0xFFFF), key) + action +
                decryptString(1644666360 - (-16455 and 0xFFFF), -1644535290 - (-1231 and 0xFFFF), key) + path
        )
    }

    override fun toString(): String {
        val key = 74025719754251L.toInt()
        val presentableUrl = presentableUrl
        // Uses presentableUrl, which in turn depends on properties and can block in the same way.
        return decryptString(-1958447940 + (-14822 and 0xFFFF), -1958447940 + (-8040 and 0xFFFF), key) + presentableUrl
    }

    companion object {
        /**
         * Used by the properties getter and by default in tryGetProperties, so it bounds the
         * worst-case wait on any blocking accessor.
         */
        private const val TIMEOUT = 3000L // 3s
        private const val FAST_TIMEOUT = 500L //0.5s

        /**
         * Both arrays have 37 slots: encryptedStrings is filled once by init, and decryptedStrings
         * is filled lazily by decryptString and then reused.
         */
        private val encryptedStrings = arrayOfNulls<String>(37)
        private val decryptedStrings = arrayOfNulls<String>(37)

        // Unpacks the string table: the first chunk has a fixed length, every later chunk is prefixed by its length
        init {
            val chunkKeys = intArrayOf(5, 108, 83, 106, 110, 37, 103)
            var count = 0
            for ((packed, firstLength, mask) in listOf(Triple("", 3, 38), Triple("", 18, 9))) {
                var pos = 0
                var length = firstLength
                while (true) {
                    val chars = packed.substring(pos, pos + length).toCharArray()
                    var index = 0
                    do {
                        // Each character is XORed with the chunk mask combined with chunkKeys
                        // cycled every 7 positions, so the key pattern repeats per chunk.
                        chars[index] = (chars[index].code xor (mask xor chunkKeys[index % 7])).toChar()
                        index++
                    } while (index < chars.size)
                    // count runs on across both packed inputs, so slots are numbered consecutively
                    // in load order.
                    encryptedStrings[count++] = String(chars).intern()
                    pos += length
                    if (pos >= packed.length) break
                    length = packed[pos].code
                    pos++
                }
            }
        }

        private val LOG = Logger.getInstance(ThinClientVirtualFile::class.java)

        private val decryptTable = intArrayOf(
            150, 235, 127, 23, 229, 17, 53, 202, 0, 212,
            76, 192, 185, 49, 246, 122, 89, 35, 110, 95,
            72, 249, 34, 47, 137, 154, 237, 129, 218, 56,
            139, 46, 250, 48, 146, 159, 167, 191, 42, 241,
            6, 221, 68, 51, 182, 67, 215, 52, 178, 248,
            29, 9, 253, 88, 11, 179, 60, 213, 200, 32,
            247, 75, 173, 243, 50, 165, 116, 160, 141, 186,
            31, 219, 176, 83, 147, 216, 118, 251, 156, 134,
            82, 130, 45, 187, 232, 92, 19, 10, 252, 157,
            2, 98, 79, 149, 171, 206, 90, 78, 125, 234,
            163, 64, 239, 57, 175, 197, 207, 227, 38, 37,
            240, 97, 63, 132, 117, 28, 183, 107, 39, 25,
            5, 120, 24, 113, 36, 214, 210, 172, 231, 40,
            220, 142, 144, 18, 41, 106, 138, 86, 184, 59,
            151, 43, 128, 143, 1, 162, 7, 208, 80, 22,
            93, 12, 104, 3, 190, 100, 55, 84, 140, 228,
            96, 223, 201, 30, 74, 16, 233, 204, 4, 199,
            181, 81, 94, 224, 169, 222, 254, 135, 170, 103,
            115, 236, 209, 188, 119, 99, 194, 91, 87, 13,
            65, 33, 242, 8, 126, 108, 174, 189, 145, 168,
            109, 14, 85, 133, 238, 198, 177, 211, 180, 69,
            77, 205, 66, 58, 114, 136, 112, 244, 73, 62,
            158, 101, 226, 164, 195, 111, 255, 217, 105, 61,
            20, 230, 193, 161, 121, 102, 54, 196, 166, 148,
            203, 44, 123, 131, 155, 152, 124, 225, 21, 153,
            71, 70, 245, 26, 27, 15
        )

        /**
         * The slot is index XOR key XOR a constant, masked to 16 bits. The first call for a slot
         * decodes and caches the result, and later calls just return the cached string.
         */
        private fun decryptString(index: Int, seed: Int, key: Int): String {
            val slot = (index xor key xor -11012) and 0xFFFF
            if (decryptedStrings[slot] == null) {
                val charArray = encryptedStrings[slot]!!.toCharArray()
                // The low byte of the first stored character picks the shift from decryptTable,
                // which is subtracted from both running keys.
                val shift = decryptTable[charArray[0].code and 0xFF]
                var evenKey = (seed xor key and 0xFF) - shift
                // Wraps the difference into 0..255; for example, a low byte of 10 with shift 30
                // gives -20, and adding 256 makes it 236.
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd-position key starts from the second byte of seed XOR key, while the
                // even-position key starts from the low byte.
                var oddKey = ((seed xor key and 65535) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }

                var position = 0
                while (position < charArray.size) {
                    val c = charArray[position]
                    if (position % 2 == 0) {
                        charArray[position] = (c.code xor evenKey).toChar()
                        // The key is rotated right by 3 within a byte and XORed with the character
                        // just decoded, so each output character depends on every earlier one at
                        // the same parity.
                        evenKey = (evenKey ushr 3 or (evenKey shl 5) xor charArray[position].code and 0xFF)
                    } else {
                        charArray[position] = (c.code xor oddKey).toChar()
                        oddKey = (oddKey ushr 3 or (oddKey shl 5) xor charArray[position].code and 0xFF)
                    }
                    position++
                }

                decryptedStrings[slot] = String(charArray).intern()
            }

            return decryptedStrings[slot]!!
        }
    }
}
