/*
 * Holds an email address as a user name and domain, parsed by splitting on '@'.
 */
package ic.util.email

import ic.base.throwables.UnableToParse

class EmailAddress(
    val domain: String,
    val userName: String
) {

    override fun toString() = "$userName@$domain"

    companion object {

        @Throws(UnableToParse::class)
        fun parseOrThrowUnableToParse(string: String): EmailAddress {
            val split = string.split('@')
            // Requires exactly one '@': "a@b@c" fails, while "@x" passes with an empty user name.
            if (split.size != 2) throw UnableToParse(string)
            val userName = split[0]
            val domain = split[1]
            return EmailAddress(
                domain = domain,
                userName = userName
            )
        }

        /**
         * Rethrows the checked UnableToParse as UnableToParse.Runtime, wrapping the original.
         */
        fun parse(string: String) = try { parseOrThrowUnableToParse(string) }
        catch (e: UnableToParse) { throw UnableToParse.Runtime(e) }

    }

}
