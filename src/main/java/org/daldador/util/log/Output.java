package org.daldador.util.log;

/**
 * The one place where the toolkit writes its messages: normal ones to the standard output, errors
 * to the error output.
 */
public class Output
{
	public static void outPrintln(String message)
	{
		System.out.println(message);
	}

	public static void errPrintln(String message)
	{
		System.err.println(message);
	}

	public static void printStackTrace(Throwable throwable, String message)
	{
		errPrintln(message);
		// printStackTrace writes to System.err, right after the message.
		throwable.printStackTrace();
	}
}
