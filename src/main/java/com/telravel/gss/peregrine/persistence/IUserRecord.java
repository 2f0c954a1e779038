/*
 * Declares a user record with a row ID, a username and an IGI string, plus setValue and getValue
 * for whole-record copy.
 */
package com.telravel.gss.peregrine.persistence;

public interface IUserRecord
{
    public void setValue ( IUserRecord value );
    public IUserRecord getValue ();

    public void setRowID ( String value );
    public String getRowID ();

    public void setUsername ( String value );
    public String getUsername ();

    public void setIGI ( String value );
    public String getIGI ();
}
