/*
 * Runs commands through LocalCmdSession with /bin/sh in a fresh temporary directory and checks how
 * the session enters its working directory for each command.
 */
package ic.cmd.bash

import ic.system.localcmd.LocalCmdSession
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // The cd / of the previous command has not carried over, so this command starts again in
        // dir.
        assertEquals(dir, session.executeCommand("pwd").asString)
    }

    @Test
    fun aWorkdirWithSpacesIsEnteredAndAMissingOneStopsTheScript() {
        val spaced = java.io.File(dir, "a b").apply { mkdir() }.path
        assertEquals(spaced, LocalCmdSession("/bin/sh", spaced).executeCommand("pwd").asString)
        val output = LocalCmdSession("/bin/sh", "$dir/none").executeCommand("echo ran").asString
        // With $dir/none absent, the echo must not run, so the output cannot end in ran.
        assertFalse(output.endsWith("ran"))
    }

}
