/*
 * Base response contract holding the query text, a message, a status type string, a timestamp and
 * a numeric return code, with setValue to copy from another response.
 */
package com.telravel.gss.peregrine.persistence;

import java.math.BigDecimal;
import java.util.Calendar;

public interface IResponse
{
    public void setValue ( IResponse value );

    public void setQuery ( String value );
    public String getQuery ();

    public void setMessage ( String value );
    public String getMessage ();

    public void setStatusType ( String value );
    public String getStatusType ();

    public void setTimestamp ( Calendar value );
    public Calendar getTimestamp ();

    /**
     * The return code is a BigDecimal here, while the update request interfaces use int.
     */
    public BigDecimal getReturnCode ();
    public void setReturnCode ( BigDecimal value );
}
