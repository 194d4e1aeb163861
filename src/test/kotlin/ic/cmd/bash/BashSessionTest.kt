package ic.cmd.bash

import ic.system.localcmd.LocalCmdSession
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Scripts run in the session's working directory through a real shell.
 */
class BashSessionTest {

    private val dir = Files.createTempDirectory("bash").toFile().canonicalPath

    @Test
    fun aChainedCdRunsItsCommandAndLeavesTheWorkdir() {
        val session = LocalCmdSession("/bin/sh", dir)
        assertEquals("ran", session.executeCommand("cd / && echo ran").asString)
        assertEquals(dir, session.executeCommand("pwd").asString)
    }

}
