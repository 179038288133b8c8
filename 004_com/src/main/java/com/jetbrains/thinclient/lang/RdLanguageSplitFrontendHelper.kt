/*
 * Builds a merged picture of a plugin's modules for the language split by combining the backend's
 * report with one gathered locally. The backend report arrives over RPC, and the frontend one is
 * collected from the local plugin descriptor. Modules are matched by name and classified as
 * present on both sides, backend-only or frontend-only. Each extension's flag is then recomputed
 * against that class. Missing mandatory extensions are combined by extension point name. A small
 * private string table is unmasked lazily and cached, and is used only to build the error message.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ExtensionInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.WhereItRuns
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

/**
 * Merges the backend and frontend module descriptions of a plugin for the language split,
 * marking each module as backend-only, frontend-only or common to both sides.
 */
@Suppress("LightServiceMigrationCode")
internal object RdLanguageSplitFrontendHelper {
  // BEGIN code obfuscation generated
  private val chunkKeys = intArrayOf(78, 45, 24, 123, 34, 2, 57)

  /**
   * Holds masked entries that lookupString unmasks on first use, indexed by the same slot number
   * as stringCache.
   */
  private val encodedStrings = unpackStrings("")

  /**
   * lookupString picks a starting mask from this table by the low byte of an entry's first
   * character; indexes past its size fall back to a fixed value.
   */
  private val keyTable = intArrayOf(
    254, 113, 122, 225, 136, 251, 47, 25, 128, 241, 
    244, 167, 5, 94, 67, 180, 0, 168, 190, 89, 
    63, 224, 116, 231, 237, 65, 226, 38, 55, 163, 
    52, 161, 57, 80, 54, 112, 170, 88, 49, 4, 
    36, 32, 207, 60, 120, 148, 20, 234, 221, 125, 
    240, 129, 29, 173, 90, 181, 255, 82, 202, 247, 
    184, 137, 127, 79, 169, 238, 133, 183, 229, 28, 
    222, 99, 95, 150, 102, 124, 147, 155, 92, 248, 
    61, 159, 135, 156, 62, 199, 165, 212, 53, 43, 
    123, 39, 13, 151, 72, 45, 214, 143, 81, 246, 
    205, 58, 228, 9, 108, 12, 103, 46, 232, 209, 
    35, 249, 233, 166, 33, 174, 194, 64, 141, 56, 
    160, 69, 146, 22, 106, 37, 119, 115, 126, 175, 
    34, 217, 223, 26, 164, 210, 84, 48, 140, 250, 
    176, 93, 149, 73, 110, 245, 31, 195, 30, 121, 
    96, 76, 203, 83, 14, 131, 208, 117, 59, 15, 
    130, 189, 252, 201, 104, 138, 86, 105, 198, 200, 
    24, 27, 111, 179, 87, 239, 11, 158, 8, 97, 
    101, 85, 132, 171, 215, 253, 157, 204, 236, 6, 
    139, 242, 107, 144, 98, 66, 162, 152, 109, 68, 
    16, 177, 3, 216, 206, 192, 71, 187, 230, 213, 
    7, 118, 220, 114, 188, 1, 219, 78, 75, 145, 
    185, 18, 172, 243, 77, 19, 218, 44, 197, 70, 
    191, 100, 41, 142, 51, 42, 196, 40, 2, 211, 
    50, 17, 193, 23, 74, 186, 227, 10, 182, 178, 
    154, 153, 134, 235, 91
    )

  /**
   * Holds each entry once it is unmasked, so lookupString does the work at most once per slot.
   */
  private val stringCache =  arrayOfNulls<String>(3)

  // Splits the packed data into length-prefixed chunks and unmasks each of them.
  private fun unpackStrings(packed: String): Array<String?> {
    val strings = arrayOfNulls<String>(3)
    var count = 0
    // The first chunk has a fixed length of 8, and each later chunk's length is read from the
    // character just after the previous chunk.
    var chunkLength = 8
    // Starting at -1 lets the increment at the top of the loop also step past each length
    // character.
    var index = -1
    while (true) {
      index++
      val chars = packed.substring(index, index + chunkLength).toCharArray()
      for (charIndex in chars.indices) {
        // Each character is XORed with 104 XORed with a key that cycles through the seven
        // chunkKeys; for example, character 8 uses chunkKeys[1].
        chars[charIndex] = (chars[charIndex].code xor (104 xor chunkKeys[charIndex % 7])).toChar()
      }
      strings[count++] = String(chars).intern()
      index += chunkLength
      if (index >= packed.length) break
      chunkLength = packed[index].code
    }
    return strings
  }

  private fun lookupString(code: Int, offset: Int, seed: Int): String {
    // The slot is the low 16 bits of code XOR seed XOR a fixed constant, so callers must pass the
    // code and seed that match each other.
    val i = ((code xor seed xor 0xffffc186.toInt()) and 0xffff)
    if (stringCache[i] == null) {
      val k = (encodedStrings[i]!!).toCharArray()
      val byteTableIndex = k[0].code and 0xff
      val k1 = if (byteTableIndex < keyTable.size) keyTable[byteTableIndex] else 21
      var b1 = k1
      var b2 = k1
      var b3 = k1
      val shift = (offset xor seed)
      // Two byte masks are derived from the low and second bytes of offset XOR seed, minus the
      // start value, each wrapped into 0..255.
      b1 = (shift and 0xff) - b1
      if (b1 < 0) b1 += 256
      b2 = ((shift and 0xffff) ushr 8) - b2
      if (b2 < 0) b2 += 256

      for (charIndex in k.indices) {
        val c = k[charIndex].code
        // Even and odd positions use separate rolling masks. After each character, its mask is
        // rotated left by 5 within 8 bits and XORed with the unmasked character, so each output
        // depends on earlier ones of the same parity.
        if (charIndex % 2 == 0) {
          k[charIndex] = (c xor b1).toChar()
          b3 = k[charIndex].code
          b1 = ((b1 shl 5) or (b1 ushr 3) xor b3) and 0xff
        } else {
          k[charIndex] = (c xor b2).toChar()
          b3 = k[charIndex].code
          b2 = ((b2 shl 5) or (b2 ushr 3) xor b3) and 0xff
        }
      }
      stringCache[i] = String(k).intern()
    }

    return stringCache[i]!!
  }
  // END code obfuscation generated

  /** Determines the descriptions of modules for the specified plugin. */
  suspend fun collectAllModulesInfo(
    frontendPluginDescriptor: IdeaPluginDescriptor,
    backendPluginId: String,
  ): ModulesInfo {
    val seed = 79926896729651L.toInt()
    RdLanguageSplitHelperAction.controlFlowKeys()
    // Backend modules come over RPC for backendPluginId, and frontend modules come from the local
    // descriptor scanned as FE.
    val request = RdLanguageSplitRpc.getInstance().getModulesInfo(backendPluginId)
    val feInfo = RdLanguageSplitHelper(ModuleType.FE).collectModulesInfo(frontendPluginDescriptor)

    // LinkedHashMap keeps insertion order, so the output lists backend modules first and then
    // frontend-only ones. If a name repeats within one side, its last entry wins.
    val backendModules = request.modules.associateByTo(LinkedHashMap(), ModuleInfo::moduleName)
    val localModules = feInfo.modules.associateByTo(LinkedHashMap(), ModuleInfo::moduleName)

    val mergedModules = mutableListOf<ModuleInfo>()
    for (moduleName in backendModules.keys + localModules.keys) {
      val type = when {
        // A name found in both maps becomes COMMON. The else branch cannot be reached, because
        // every name comes from one of the two key sets.
        moduleName in backendModules && moduleName in localModules -> ModuleType.COMMON
        moduleName in backendModules -> ModuleType.BE
        moduleName in localModules -> ModuleType.FE
        else -> error(lookupString(-1850315190 - 3733, -1850315190 - -1598, seed) + moduleName + lookupString(-1850315190 - 3734, -1850315190 - 5729, seed))
      }

      // For a COMMON module, the backend description and its extensions are used, and the frontend
      // copy is dropped.
      val moduleInfo = backendModules[moduleName] ?: localModules[moduleName]!!
      val rewrittenExtensions = moduleInfo.extensions.map { extension ->
        ExtensionInfo(extension.epName, extension.whereItRuns, extension.whereItRuns.allowedTypes.contains(type), extension.severity, extension.implementationList)
      }
      mergedModules.add(ModuleInfo(moduleInfo.moduleName, type, rewrittenExtensions))
    }

    val mergedMissingExtensions = mutableListOf<ExtensionInfo>()
    val backendMissingExtensions = request.missingMandatoryExtensions.associateByTo(LinkedHashMap(), ExtensionInfo::epName)
    val localMissingExtensions = feInfo.missingMandatoryExtensions.associateByTo(LinkedHashMap(), ExtensionInfo::epName)
    for (epName in backendMissingExtensions.keys + localMissingExtensions.keys) {
      val extension = backendMissingExtensions[epName] ?: localMissingExtensions[epName]!!

      // An extension point that runs on both sides is counted missing only when both sides report
      // it. All others are kept when either side reports them, preferring the backend entry.
      if (extension.whereItRuns == WhereItRuns.COMMON) {
        if (epName in backendMissingExtensions && epName in localMissingExtensions) {
          mergedMissingExtensions.add(extension)
        }
      } else {
        mergedMissingExtensions.add(extension)
      }
    }

    return ModulesInfo(mergedModules, mergedMissingExtensions)
  }
}
