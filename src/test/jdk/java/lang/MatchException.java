/*
 * Stand-in of Java 21's java.lang.MatchException for the tests' Java 17: the served Places library
 * (the profile's city field) is built against it, and the JVM's verifier loads it when Places starts.
 * Patched into java.base by the surefire argLine (app/pom.xml); a phone's runtime has its own.
 */
package java.lang;

public final class MatchException extends RuntimeException {

    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
