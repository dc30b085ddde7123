package unnamed;

import java.util.Locale;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.zone.ZoneRulesException;

/**
 * <p>Wraps a temporal, applying the formatter's chronology and zone overrides.</p>
 *
 */
public final class ParseContext {

    //-----------------------------------------------------------------------
    /**
     * 定义解析中的时间信息.
     */
    /* 定义解析中的时间信息.*/
    public DateTimeAccessor temporal;

    /**
     * 可选表达式的深度.
     */
    public int optionalDepth;
    /**
     * 用于本次解析的locale。.
     */
    public Locale locale;
    /**
     * 用于本次解析的DecimalStyle .
     */
    public DecimalSymbols decimalStyle;

    /**
     * Creates a new instance of ParseContext.
     *
     * @param temporal the temporal this context wraps, not null
     * @param formatter the formatter supplying locale, decimal style and overrides, not null
     */
    public ParseContext(DateTimeAccessor temporal, DateTimeFormat formatter) {
        // Starts from the formatter's locale and decimal style. A chronology or zone override only
        // applies when it differs from what the temporal already reports.
        super();
        this.locale = formatter.locale;
        this.decimalStyle = formatter.decimalStyle;
        this.temporal = temporal;
        CalendarSystem overrideChrono = formatter.chronologyOverride;
        TimeZoneId overrideZone = formatter.zoneOverride;
        if (overrideChrono != null || overrideZone != null) {
            CalendarSystem temporalChrono = temporal.query(DateTimeQueries.CHRONOLOGY);
            TimeZoneId temporalZone = temporal.query(DateTimeQueries.ZONE);
            CalendarDate effectiveDate = null;
            // An override equal to the temporal's own value is dropped, so a matching override
            // never causes wrapping.
            if (ValueUtils.safeEquals(temporalChrono, overrideChrono)) {
                overrideChrono = null;
            }
            if (ValueUtils.safeEquals(temporalZone, overrideZone)) {
                overrideZone = null;
            }
            if (overrideChrono != null || overrideZone != null) {
                CalendarSystem effectiveChrono = overrideChrono != null ? overrideChrono : temporalChrono;
                TimeZoneId effectiveZone = overrideZone != null ? overrideZone : temporalZone;
                if (overrideZone != null) {
                    // When an instant is available, the zone override converts it into a zoned
                    // date-time, using ISO if no chronology is known. The constructor then returns
                    // early and skips the chronology checks below.
                    if (temporal.isSupported(DateTimeField.INSTANT_SECONDS)) {
                        CalendarSystem chrono = effectiveChrono == null ? IsoCalendar.INSTANCE : effectiveChrono;
                        this.temporal = chrono.zonedDateTime(TimeInstant.from(temporal), overrideZone);
                        return;
                    }
                    TimeZoneId normalizedZone;
                    try {
                        // A fixed-offset zone is reduced to its offset so it can be compared with
                        // the temporal's offset. Rules that fail to load leave the zone as given.
                        TimeZoneRules rules = overrideZone.getRules();
                        if (rules.isFixedOffset()) {
                            normalizedZone = rules.getOffset(TimeInstant.EPOCH);
                        } else {
                            normalizedZone = overrideZone;
                        }
                    } catch (ZoneRulesException unused) {
                        normalizedZone = overrideZone;
                    }
                    TimeZoneOffset offset = temporal.query(DateTimeQueries.OFFSET);
                    // Without an instant, a fixed offset that contradicts the temporal's own
                    // offset is rejected rather than silently reinterpreted.
                    if (normalizedZone instanceof TimeZoneOffset && offset != null && !normalizedZone.equals(offset)) {
                        throw new DateTimeException("Invalid override zone for temporal: " + overrideZone + " " + temporal);
                    }
                }
                if (overrideChrono != null) {
                    // A temporal with an epoch day can be converted into the override chronology.
                    if (temporal.isSupported(DateTimeField.EPOCH_DAY)) {
                        effectiveDate = effectiveChrono.date(temporal);
                    } else if (overrideChrono != IsoCalendar.INSTANCE || temporalChrono != null) {
                        for (DateTimeField field : DateTimeField.values()) {
                            if (field.isDateBased() && temporal.isSupported(field)) {
                                throw new DateTimeException("Invalid override chronology for temporal: " + overrideChrono + " " + temporal);
                            }
                        }
                    }
                }
                // This assigns the parameter, which the final statement copies into the field.
                temporal = new OverriddenDateTime(effectiveDate, temporal, effectiveChrono, effectiveZone);
            }
        }
        this.temporal = temporal;
    }


    /**
     * Gets the value of the specified field.
     * <p>
     * This will return the value for the specified field.
     *
     * @param field the field to find, not null
     * @return the value, null if the value cannot be found and optionals are being used
     * @throws DateTimeException if a value for the field cannot be obtained and optionals are not being used
     */
    /* 获取指定字段的值.*/
    public final Long getValue(TimeField field) {
        try {
            return temporal.getLong(field);
        } catch (DateTimeException ex) {
            // Inside an optional section a missing field yields null instead of failing the parse.
            if (optionalDepth > 0) {
                return null;
            }
            throw ex;
        }
    }

    /**
     * Decreases the depth of the optional parsing.
     */
    public final void endOptional() {
        // getValue returns null for missing fields only while the depth stays above zero.
        optionalDepth--;
    }

    //-----------------------------------------------------------------------

    @Override
    public final String toString() {
        return temporal.toString();
    }

}
