/*
 * Shared logic for date-times that carry a local date-time, a UTC offset and a zone, in any
 * chronology D. Subclasses supply the three getters and the field, zone and unit changes.
 * Ordering, equality, hashing, text, field reads and queries are all built from getLocalDateTime,
 * getOffset and getZone. The instant is derived as epoch seconds from the local date, local time
 * and offset, and both compareTo and getLong build on it.
 */
package unnamed;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public abstract class ZonedDateTimeBase<D extends ChronoDate> extends TemporalBase implements Comparable<ZonedDateTimeBase<?>>
{
    public abstract UtcOffset     getOffset();       public abstract ZonedDateTimeBase<D> withZoneSameLocal(TimeZoneId zone);
    public abstract ChronoDateTime<D>   getLocalDateTime();public abstract ZonedDateTimeBase<D> withZoneSameInstant(TimeZoneId zone);
    public abstract      TimeZoneId   getZone();

    /**
     * Orders by instant first, then nano-of-second, then local date-time, zone id and chronology.
     * Two values at the same instant in different zones therefore still compare unequal.
     */
    @SuppressWarnings("unchecked")
    public int compareTo(ZonedDateTimeBase<?> zonedDateTimeBase)
    {
        int r = MathUtils.compareLongs(this.epochSeconds(), zonedDateTimeBase.epochSeconds());
        if (r != 0) { return r; }

        r = this.getLocalTime().nano - zonedDateTimeBase.getLocalTime().nano;
        if (r != 0) { return r; }

        r = this.getLocalDateTime().compareTo(zonedDateTimeBase.getLocalDateTime());
        if (r != 0) { return r; }

        r = this.getZone().getId().compareTo(zonedDateTimeBase.getZone().getId());
        if (r != 0) { return r; }

        return this.getDate().getChronology().compareTo(zonedDateTimeBase.getDate().getChronology());
    }
    /**
     * Epoch seconds = epoch day × 86,400 + second of day − offset. For epoch day 1 at 01:00 with
     * offset +3600 that is 86,400 + 3,600 − 3,600 = 86,400.
     */
    public final long epochSeconds(){ return this.getDate().toEpochDay() * 86_400 + this.getLocalTime().toSecondOfDay() - this.getOffset().totalSeconds; }

    public D               getDate(){ return getLocalDateTime().toLocalDate(); }
    public TimeOfDay            getLocalTime(){ return getLocalDateTime().toLocalTime(); }

    @Override public boolean equals(Object obj)
    {
        if (this == obj){ return true; }
        // Equality means compareTo returns 0, so the same instant in another zone or chronology is
        // not equal.
        if (obj instanceof ZonedDateTimeBase){ return compareTo((ZonedDateTimeBase<?>) obj) == 0; }
        return false;
    }

    @Override public int hashCode()
    {
        return this.getLocalDateTime().hashCode() ^ this.getOffset().totalSeconds ^ Integer.rotateLeft(this.getZone().hashCode(), 3);
    }

    @Override public String toString()
    {
        String str = this.getLocalDateTime().toString() + this.getOffset().id;
        // This is a reference comparison. When the zone object is the offset itself, the bracketed
        // zone is left off; otherwise the zone follows the offset in brackets.
        if (this.getOffset() != this.getZone())
        {
            str += '[' + this.getZone().toString() + ']';
        }

        return str;
    }

    @SuppressWarnings("unchecked")
    @Override public <R> R query(DateTimeQuery<R> query)
    {
        if      (query == DateTimeQueries.ZONE_ID || query == DateTimeQueries.ZONE){ return (R) (this.getZone());                  }
        else if (query == DateTimeQueries.CHRONO){ return (R) (this.getDate().getChronology());                 }
        else if (query == DateTimeQueries.PRECISION){ return (R) (StandardUnit.NANOS);                      }
        else if (query == DateTimeQueries.OFFSET){ return (R) (this.getOffset());                      }
        else if (query == DateTimeQueries.LOCAL_DATE){ return (R) (IsoDate.ofEpochDay(this.getDate().toEpochDay())); }
        else if (query == DateTimeQueries.LOCAL_TIME){ return (R) (this.getLocalTime());                   }
        else{ return super.query(query); }
    }

    @Override public FieldRange range(DateTimeField field)
    {
        if (field instanceof StandardField)
        {
            // Instant and offset seconds have fixed ranges that do not depend on the date; other
            // standard fields take the range the local date-time reports.
            if (field == StandardField.INSTANT_SECONDS || field == StandardField.OFFSET_SECONDS){ return field.range(); }
            return this.getLocalDateTime().range(field);
        }

        // Non-standard fields work out their own range against this value.
        return field.rangeRefinedBy(this);
    }

    @SuppressWarnings("EnhancedSwitchMigration")
    @Override public int get(DateTimeField field)
    {
        if (field instanceof StandardField)
        {
            switch ((StandardField) field)
            {
                // Epoch seconds need a long, so get refuses them; getLong returns them.
                case INSTANT_SECONDS:{ throw new UnsupportedTemporalTypeException("Field too large for an int: " + field); }
                case OFFSET_SECONDS :{ return this.getOffset().totalSeconds; }
                default             :{ return getLocalDateTime().get(field); }
            }
        }

        return super.get(field);
    }

    @SuppressWarnings("EnhancedSwitchMigration")
    @Override public long getLong(DateTimeField field)
    {
        if (field instanceof StandardField)
        {
            switch ((StandardField) field)
            {
                case INSTANT_SECONDS:{ return this.epochSeconds(); }
                case OFFSET_SECONDS :{ return this.getOffset().totalSeconds; }
                default             :{ return this.getLocalDateTime().getLong(field); }
            }
        }

        // Fields outside StandardField read their value from this object themselves.
        return field.getFrom(this);
    }
    //===================================Adjusters===========================================================
    @Override public abstract ZonedDateTimeBase<D> with(DateTimeField field, long newValue);
    @Override public ZonedDateTimeBase<D> with(DateTimeAdjuster adjuster)
    {
        // The adjusted temporal is handed to this date's chronology, whose ensureZonedDateTime
        // returns it as a ZonedDateTimeBase<D>.
        return getDate().getChronology().ensureZonedDateTime(adjuster.adjustInto(this));
    }

    @Override public abstract ZonedDateTimeBase<D> plus2(long amount, PeriodUnit unit);
    @Override public ZonedDateTimeBase<D> plus(long amount, PeriodUnit unit)
    {
        // As with the adjuster, the result of super.plus goes through the chronology so that the
        // return type is ZonedDateTimeBase<D>.
        return getDate().getChronology().ensureZonedDateTime(super.plus(amount, unit));
    }
}
