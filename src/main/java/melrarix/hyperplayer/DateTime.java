package melrarix.hyperplayer;

import java.util.Calendar;

/**
 * A local date and time, formatted field by field.
 */
public class DateTime
{
	Calendar m_calendar;

	static DateTime now()
	{
		DateTime t = new DateTime();
		t.m_calendar = Calendar.getInstance();
		return t;
	}

	/**
	 * Hands year, month (1-12), day, hour, minute and second to String.format in that order.
	 */
	String format(String fmt)
	{
		Calendar c = m_calendar;
		// Calendar months count from 0, hence the + 1; hours use the 24-hour field.
		return String.format(fmt, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}
}
