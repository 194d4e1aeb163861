package ic.cmd.bash

import ic.cmd.CmdSession
import ic.text.Text
import ic.text.empty.EmptyText

abstract class BashSession : CmdSession {

    /**
     * Tracked as text only; cd commands update it without running anything.
     */
    abstract var workdirPath: String

    protected abstract fun implementExecuteScript(script: String): Text

    // Every script is run after changing into the tracked working directory, single-quoted with
    // a leading ~ read as $HOME; a failed cd stops the script.
    fun executeScript(script: String) =
            implementExecuteScript(
                    (if (workdirPath.startsWith("~")) "cd \"\$HOME\"" else "cd ") +
                    "'" + workdirPath.removePrefix("~").replace("'", "'\\''") + "' && $script"
            )

    override fun executeCommand(command: String): Text {
        // A lone cd never reaches the shell. E.g. workdir "/home" with "cd src" becomes
        // "/home/src", while "cd /tmp" or "cd ~/x" replaces it. The directory is checked only when
        // a script runs. A cd chained with other commands (;, &, |) runs in the shell with them
        // and leaves the workdir as it was.
        if (command.startsWith("cd ") && command.none { it in ";&|\n" }) {
            val workdirPath = command.substring(3).trim()
            if (workdirPath.startsWith("/") || workdirPath.startsWith("~")) {
                this.workdirPath = workdirPath
            } else {
                this.workdirPath += "/$workdirPath"
            }
            return EmptyText
        }
        // A bare cd resets to the home directory, matching shell behaviour.
        if (command.trim() == "cd") {
            workdirPath = "~"
            return EmptyText
        }
        return executeScript(command)
    }

}
