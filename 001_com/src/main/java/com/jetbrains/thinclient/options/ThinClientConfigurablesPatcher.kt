/*
 * Rebuilds the list of settings pages for a project by merging local configurables with ones
 * fetched from a remote session through ThinClientRemoteSettingsManager.
 * modifyOriginalConfigurablesList is the single entry point: it returns early without a project or
 * when a Registry flag is off. Otherwise it either strips host-only and dropped pages and adds a
 * stub while the remote session is not ready, or rebuilds the whole list from an id-keyed map. The
 * id sets it checks are built once in the companion through decodeString, which decodes entries of
 * a packed string table on first use and caches them in decodedStrings.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.actions.ConfigurablesPatcher
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableWithId
import com.intellij.openapi.options.ex.ConfigurableWrapper
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.thinclient.CodeWithMeGuestBundle

class ThinClientConfigurablesPatcher : ConfigurablesPatcher {
    companion object {
        /**
         * Only the low 32 bits of this value matter, since every use passes
         * STATIC_STRING_KEY.toInt() to decodeString.
         */
        private const val STATIC_STRING_KEY = 130273889851801L

        // Packed string table, filled once when the class is initialized
        private val encryptedStrings: Array<String?> = unpackStrings()
        /**
         * One cache slot per table entry, both sized 36. Companion initializers run in declaration
         * order, so this and encryptedStrings must stay above every decodeString call in the
         * fields below.
         */
        private val decodedStrings = arrayOfNulls<String>(36)

        private val FROM_HOST_SUFFIX = decodeString(-1058150267, 1058145389, STATIC_STRING_KEY.toInt())

        /**
         * Remote configurables with these ids are skipped during merging, so the local page with
         * the same id is the one kept.
         */
        private val ONLY_CLIENT_CONFIGURABLES_IDS = hashSetOf(
            decodeString(-1058128110 - 22116, -1058128110 - 41326, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22115, 1058128110 + 17495, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22118, -1058128110 - 34541, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22117, -1058128110 - 42700, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22120, -1058128110 - 19516, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22119, 1058128110 + 20645, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22122, 1058128110 + 48532, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22121, 1058128110 + 39823, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22108, -1058128110 - 37972, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22107, -1058128110 - 31573, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22110, -1058128110 - 27364, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22109, -1058128110 - 16352, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22112, -1058128110 - 25016, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22111, 1058128110 + 24989, STATIC_STRING_KEY.toInt()),
        )
        /**
         * When the session is ready, a remote configurable with one of these ids replaces the
         * local one. When it is not ready, local pages with these ids are removed outright.
         */
        private val ONLY_HOST_CONFIGURABLES_IDS = hashSetOf(
            decodeString(-1058128110 - 22114, -1058128110 - 18276, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22113, 1058128110 + 44985, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22100, 1058128110 + 46429, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22099, 1058128110 + 37609, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22102, 1058128110 + 42481, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22101, -1058128110 - 23798, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22104, 1058128110 + 19638, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22103, -1058128110 - 41972, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22106, -1058128110 - 47834, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22105, -1058128110 - 27834, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22156, 1058128110 + 20200, STATIC_STRING_KEY.toInt()),
            decodeString(-1058128110 - 22155, -1058128110 - 19580, STATIC_STRING_KEY.toInt()),
        )
        /**
         * Ids removed from both the local and the remote lists in both branches that run after the
         * Registry check.
         */
        private val DROP_CONFIGURABLES_IDS = hashSetOf(
            decodeString(-1058128110 - 22158, -1058128110 - 46049, STATIC_STRING_KEY.toInt()),
        )

        // Splits the two packed blobs into length-prefixed chunks and unmasks each chunk
        private fun unpackStrings(): Array<String?> {
            // Holds at most 36 chunks; a 37th chunk would overflow the array and throw.
            val result = arrayOfNulls<String>(36)
            var count = 0
            var blob = ""
            var blobLength = blob.length
            // The first chunk's length is fixed here. Each later length is read from the character
            // that precedes its chunk.
            var chunkLength = 21
            var mask = 52
            var lastBlob = false
            // Starting at -1 lets the pos++ at the loop top land on 0 for the first chunk and skip
            // the length character for later ones. For example, the first chunk covers 0..20 and
            // pos ends at 21, where the next length is read; the next chunk then starts at 22.
            var pos = -1
            while (true) {
                pos++
                val chars = blob.substring(pos, pos + chunkLength).toCharArray()
                var j = 0
                do {
                    // The salt cycles every 7 characters and is combined with the per-blob mask,
                    // so the same character unmasks differently depending on its position modulo
                    // 7.
                    val salt = when (j % 7) {
                        0 -> 80
                        1 -> 110
                        2 -> 102
                        3 -> 79
                        4 -> 92
                        5 -> 47
                        else -> 77
                    }
                    chars[j] = (chars[j].code xor (mask xor salt)).toChar()
                    j++
                } while (j < chars.size)
                // Interning lets equal decoded strings share one instance.
                result[count++] = String(chars).intern()
                pos += chunkLength
                if (pos < blobLength) {
                    chunkLength = blob[pos].code
                    continue
                }
                // There are exactly two passes. The second blob sets lastBlob, so reaching the end
                // of its data stops the loop.
                if (lastBlob) {
                    break
                }
                // Resets the cursor and switches to the second blob's first-chunk length and mask
                // before the next pass.
                blob = ""
                blobLength = blob.length
                chunkLength = 10
                mask = 33
                lastBlob = true
                pos = -1
            }
            return result
        }

        // Decodes a table entry on first use and caches it
        private fun decodeString(id: Int, seed: Int, key: Int): String {
            // The id selects a table slot through the key. The result must fall within 0..35, or
            // the array access throws.
            val index = (id xor key xor 0x713f) and 0xffff
            if (decodedStrings[index] == null) {
                // A table slot that was never filled makes the !! throw here.
                val chars = encryptedStrings[index]!!.toCharArray()
                // A 256-way lookup on the low byte of the first character picks the shift applied
                // to both running keys.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 216; 1 -> 39; 2 -> 155; 3 -> 170; 4 -> 204; 5 -> 124; 6 -> 34; 7 -> 17
                    8 -> 200; 9 -> 116; 10 -> 73; 11 -> 189; 12 -> 0; 13 -> 41; 14 -> 6; 15 -> 69
                    16 -> 55; 17 -> 221; 18 -> 148; 19 -> 183; 20 -> 177; 21 -> 182; 22 -> 237; 23 -> 145
                    24 -> 253; 25 -> 227; 26 -> 60; 27 -> 14; 28 -> 192; 29 -> 123; 30 -> 164; 31 -> 162
                    32 -> 47; 33 -> 243; 34 -> 48; 35 -> 197; 36 -> 122; 37 -> 138; 38 -> 250; 39 -> 56
                    40 -> 229; 41 -> 202; 42 -> 46; 43 -> 57; 44 -> 108; 45 -> 172; 46 -> 96; 47 -> 75
                    48 -> 54; 49 -> 118; 50 -> 77; 51 -> 152; 52 -> 255; 53 -> 217; 54 -> 160; 55 -> 112
                    56 -> 58; 57 -> 228; 58 -> 209; 59 -> 215; 60 -> 194; 61 -> 196; 62 -> 37; 63 -> 239
                    64 -> 171; 65 -> 107; 66 -> 135; 67 -> 220; 68 -> 7; 69 -> 10; 70 -> 79; 71 -> 33
                    72 -> 151; 73 -> 174; 74 -> 236; 75 -> 231; 76 -> 114; 77 -> 93; 78 -> 21; 79 -> 186
                    80 -> 117; 81 -> 127; 82 -> 111; 83 -> 31; 84 -> 63; 85 -> 81; 86 -> 245; 87 -> 158
                    88 -> 173; 89 -> 119; 90 -> 51; 91 -> 20; 92 -> 110; 93 -> 84; 94 -> 254; 95 -> 212
                    96 -> 113; 97 -> 100; 98 -> 29; 99 -> 65; 100 -> 199; 101 -> 43; 102 -> 3; 103 -> 11
                    104 -> 226; 105 -> 214; 106 -> 18; 107 -> 52; 108 -> 12; 109 -> 179; 110 -> 188; 111 -> 232
                    112 -> 203; 113 -> 175; 114 -> 70; 115 -> 88; 116 -> 129; 117 -> 76; 118 -> 78; 119 -> 16
                    120 -> 133; 121 -> 210; 122 -> 238; 123 -> 150; 124 -> 115; 125 -> 207; 126 -> 163; 127 -> 103
                    128 -> 223; 129 -> 91; 130 -> 219; 131 -> 201; 132 -> 4; 133 -> 157; 134 -> 131; 135 -> 101
                    136 -> 35; 137 -> 193; 138 -> 45; 139 -> 195; 140 -> 169; 141 -> 222; 142 -> 130; 143 -> 90
                    144 -> 234; 145 -> 125; 146 -> 249; 147 -> 187; 148 -> 109; 149 -> 159; 150 -> 85; 151 -> 102
                    152 -> 97; 153 -> 144; 154 -> 53; 155 -> 165; 156 -> 147; 157 -> 184; 158 -> 139; 159 -> 246
                    160 -> 126; 161 -> 141; 162 -> 198; 163 -> 244; 164 -> 30; 165 -> 224; 166 -> 42; 167 -> 233
                    168 -> 40; 169 -> 208; 170 -> 44; 171 -> 168; 172 -> 80; 173 -> 143; 174 -> 178; 175 -> 251
                    176 -> 28; 177 -> 22; 178 -> 128; 179 -> 136; 180 -> 218; 181 -> 66; 182 -> 120; 183 -> 205
                    184 -> 94; 185 -> 64; 186 -> 32; 187 -> 176; 188 -> 149; 189 -> 71; 190 -> 161; 191 -> 105
                    192 -> 86; 193 -> 235; 194 -> 26; 195 -> 185; 196 -> 61; 197 -> 242; 198 -> 19; 199 -> 23
                    200 -> 181; 201 -> 98; 202 -> 9; 203 -> 49; 204 -> 154; 205 -> 38; 206 -> 213; 207 -> 62
                    208 -> 95; 209 -> 74; 210 -> 248; 211 -> 240; 212 -> 134; 213 -> 142; 214 -> 25; 215 -> 50
                    216 -> 72; 217 -> 153; 218 -> 2; 219 -> 166; 220 -> 106; 221 -> 104; 222 -> 99; 223 -> 190
                    224 -> 13; 225 -> 89; 226 -> 146; 227 -> 92; 228 -> 191; 229 -> 68; 230 -> 27; 231 -> 206
                    232 -> 211; 233 -> 252; 234 -> 59; 235 -> 67; 236 -> 137; 237 -> 241; 238 -> 36; 239 -> 140
                    240 -> 156; 241 -> 225; 242 -> 5; 243 -> 247; 244 -> 24; 245 -> 167; 246 -> 132; 247 -> 8
                    248 -> 15; 249 -> 121; 250 -> 180; 251 -> 87; 252 -> 82; 253 -> 1; 254 -> 230
                    else -> 83
                }
                val mixed = seed xor key
                // Subtraction can go negative, so 256 is added to wrap into 0..255. For example, a
                // low byte of 10 with a shift of 200 gives -190, which becomes 66.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd key comes from the second byte of seed xor key, using the same shift and
                // wrap.
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate keys. After each character, its key is
                // rotated right by 3 within 8 bits and xored with the decoded character, so each
                // output character depends on all earlier characters of the same parity. For
                // example, key 1 rotates to 32 before the xor.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Decoding happens at most once per slot, and later calls return the cached
                // string.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }

    override fun modifyOriginalConfigurablesList(
        originalConfigurables: MutableList<Configurable>,
        project: Project?,
    ) {
        // Truncated to its low 32 bits, like STATIC_STRING_KEY at the companion call sites.
        val stringKey = 125127561772597L.toInt()
        if (project == null) {
            return
        }

        // The flag defaults to true, so patching runs unless the Registry entry is explicitly set
        // false.
        val patchingEnabled = Registry.`is`(
            decodeString(-2015463390 + 5865, -2015463390 + 19221, stringKey), true)
        if (!patchingEnabled) {
            return
        }

        val markerText = CodeWithMeGuestBundle.message(decodeString(-2015463390 + 5862, 2015463390 - 22890, stringKey))

        // The marker is set on every wrapper before branching, including wrappers that are removed
        // afterwards.
        originalConfigurables.forEach { (it as? ConfigurableWrapper)?.markerText = markerText }

        val remoteSettingsManager = ThinClientRemoteSettingsManager.getInstance(project)
        val thinclientRemoteSessionReadyForUse = remoteSettingsManager.isRemoteSessionReadyForUse(project)

        // Without a usable remote session, the current one is force-closed and the list keeps only
        // local pages, minus host-only and dropped ids.
        if (!thinclientRemoteSessionReadyForUse) {
            ThinClientRemoteSettingsManager.getInstance(project).forceCloseCurrentRemoteSession(project)

            // filter builds a separate list first, so removing from originalConfigurables while
            // iterating it cannot disturb the iteration.
            originalConfigurables
                .filterIsInstance<ConfigurableWithId>()
                .filter { it.id in ONLY_HOST_CONFIGURABLES_IDS || it.id in DROP_CONFIGURABLES_IDS }
                .forEach { originalConfigurables.remove(it) }

            // The stub is appended after all remaining local pages.
            originalConfigurables.add(ThinClientRemoteConfigurableStub())
            return
        }

        val remoteConfigurables = ThinClientRemoteSettingsManager.getInstance(project).getRemoteConfigurables(project)
        // Keyed by id, so if two local configurables share an id, the later one in the list
        // overwrites the earlier one.
        val configurablesMap = HashMap<String, Configurable>()
        // Configurables without an id cannot be matched against remote ones, so they bypass
        // merging and are appended at the end unchanged.
        val secondPassConfigurables = mutableListOf<Configurable>()
        originalConfigurables.forEach { configurable ->
            if (configurable is ConfigurableWithId) {
                if (configurable.id !in DROP_CONFIGURABLES_IDS) {
                    val id = configurable.id
                    configurablesMap[id] = configurable
                }
            } else {
                secondPassConfigurables.add(configurable)
            }
        }

        remoteConfigurables.forEach { configurable ->
            val id = configurable.id
            if (id in ONLY_CLIENT_CONFIGURABLES_IDS) return@forEach
            if (id in DROP_CONFIGURABLES_IDS) return@forEach

            // Host-only ids always take the remote page. Otherwise the remote page takes the id
            // unless a local ConfigurableWrapper already holds it.
            if (id in ONLY_HOST_CONFIGURABLES_IDS) {
                configurablesMap[id] = configurable
            } else if (configurablesMap[id] !is ConfigurableWrapper) {
                configurablesMap[id] = configurable
            } else {
                // A local wrapper already owns this id, so the remote one is kept under a suffixed id
                val newId = configurable.id + decodeString(-2015463390 + 5869, 2015463390 - 21428, stringKey)
                configurable.overrideId(newId)
                configurablesMap[newId] = configurable
            }
        }

        // Runs after all remote pages are stored, so a renamed parent can be found under its
        // suffixed id.
        configurablesMap.forEach { (_, configurable) ->
            if (configurable is ThinClientRemoteConfigurable) {
                val newParentId = configurable.parentId + decodeString(-2015463390 + 5866, -2015463390 + 20620, stringKey)
                // A remote page is re-parented only when its parent id plus the decoded suffix is
                // an id present in the map; otherwise its parent id stays as it was.
                if (newParentId in configurablesMap) {
                    configurable.overrideParentId(newParentId)
                }
            }
        }

        // Clearing and refilling replaces the caller's list in place. Pages with ids come in
        // HashMap iteration order, followed by the id-less ones in their original order.
        originalConfigurables.clear()
        originalConfigurables.addAll(configurablesMap.values)
        originalConfigurables.addAll(secondPassConfigurables)
    }
}
