package unnamed;

/**
 * Interface for an object that formats error messages.
 */
public interface ErrorFormatter {
	/**
	 * Returns an error message.
	 * @param message Original error message
	 * @param t Cause of the error
	 * @return Formatted error message
	 */
	public String formatError(String message, Throwable t);
}
