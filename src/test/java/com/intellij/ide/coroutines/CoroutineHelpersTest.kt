package com.intellij.ide.coroutines

import java.util.function.Supplier
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CoroutineHelpersTest {
    @Test
    fun runTaskRunsTheRunnableOnce() = runBlocking {
        var runs = 0
        Runnable { runs++ }.runTask()
        assertEquals(1, runs)
    }

    @Test
    fun runAfterDelayWaitsBeforeRunning() = runBlocking {
        val start = System.nanoTime()
        var ranAt = 0L
        Runnable { ranAt = System.nanoTime() }.runAfterDelay(50)
        assertTrue(ranAt - start >= 50_000_000L, "ran before the delay was over")
    }

    @Test
    fun callSupplierReturnsItsValueOrNull() = runBlocking {
        assertEquals("value", Supplier { "value" }.callSupplier())
        assertNull(Supplier<String?> { null }.callSupplier())
    }

    @Test
    fun aFailingTaskFailsTheCaller() {
        assertThrows(IllegalStateException::class.java) {
            runBlocking { Runnable { throw IllegalStateException("boom") }.runTask() }
        }
    }
}
