package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Base for user records holding RowID, Username and IGI. Equality covers only Username and IGI,
 * and the base setValue copies only those two, so RowID is left out of both.
 */
public abstract class AbstractUserRecord extends CommonObject implements Serializable, IUserRecord {
	/**
	 * Kept fixed so serialized instances stay readable across builds; changing it makes earlier
	 * serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7042164985629434104L;

	private static Logger _log = null;
	static {
		try {
			// The WebLogic helper exists only inside a WebLogic server; anywhere else this call
			// can fail to link.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError err) {
			// NoClassDefFoundError is an Error, not an Exception, so the catch below would not see
			// it. A missing WebLogic class lands here and falls back to a plain Log4j logger for
			// this class.
			_log = Logger.getLogger(AbstractUserRecord.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					AbstractUserRecord.class,
					err.getMessage()));
		}
		catch (Exception e) {
			// Any other failure from the helper gets the same fallback, so _log is set whenever
			// class initialisation completes.
			_log = Logger.getLogger(AbstractUserRecord.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					AbstractUserRecord.class,
					e.getMessage()));
		}
	}
	
	/**
	 * Not compared by equals and not copied by the base setValue.
	 */
	protected String RowID = null;
	protected String Username = null;
	protected String IGI = null;
	/**
	 * Default constructor
	 */
	public 	 AbstractUserRecord() {
		
	}

	/* 
	 * Overriding inherited methods from IUserRecord
	 */

	/**
	 * This is a factory method, intended to provide derived objects with a correctly typed value object
	 * of the same class.
	 * Uses reflection to instantiate the derived class.
	 * @return a derived instance, of the type IUserRecord
	 */
	@SuppressWarnings("unchecked")
	@Override
	public IUserRecord getValue() {
		// Returned as null when reflection cannot create the instance, so callers must check for
		// null.
		IUserRecord return_value = null;
		try {
			Class temp_class = this.getClass();
			// The runtime class needs an accessible no-argument constructor. Otherwise
			// InstantiationException or IllegalAccessException is logged and null results.
			// Anything the constructor itself throws propagates from here.
			return_value = (IUserRecord)temp_class.newInstance();
			// Dispatches to the most-derived setValue(IUserRecord), so a subclass override decides
			// which members the copy receives.
			return_value.setValue(this);
		} catch (java.lang.IllegalAccessException e) {
			_log.error(e.getMessage(), e);
			return_value=null;
		} catch (java.lang.InstantiationException e) {
			_log.error(e.getMessage(), e);
			return_value=null;
		}
		return return_value;
	}

	/**
	 * Sets a derived object's value from the argument object.
	 * Derived classes are <i>strongly recommended</i> to override this method, and call the superclass method
	 * to copy the inherited values.
	 * <b>Note</b>: Derived objects which have different types in their object heirarchy must either override
	 * getValue(), or setValue() so that the base class methods are not the default used.
	 * @param value the object to copy the values from
	 */
	public void setValue(IUserRecord value) {
		// A null source is rejected rather than copied as empty values.
		if (null==value) {
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument",this.getClass().getName()));
		}
		this.setUsername(value.getUsername());
		this.setIGI(value.getIGI());
	}

	/**
	 * Compares the Username and IGI members of this record with those of another user record.
     * @param object The object of class user record, to be compared with this one
     * @return a boolean indicating the success or failure of the comparison.
     */
	@Override
	public boolean equals(Object object) {
		// Any AbstractUserRecord subclass is accepted, so two records of different concrete types
		// are equal when Username and IGI match. Null and other types give false.
		if (object instanceof AbstractUserRecord) {
			AbstractUserRecord userRecord = (AbstractUserRecord)object;
			boolean match_result = true;
			/* Call the abstract base class equals method for each individual object we have */
			match_result = match_result && compareStrings(Username, userRecord.getUsername());
			match_result = match_result && compareStrings(IGI, userRecord.getIGI());
			return match_result;
		} else {
			return false;
		}
	}
		
	/* -----------------------------------------
	 * Accessor methods for this abstract class
	 * ----------------------------------------- 
	 */
	/**
	 * This is the accessor method for the value member <i>RowID</i>
	 * @param row_id The value that the accessor assigns
	 */
	public void setRowID(String row_id) {
		this.RowID = row_id;
	}
	/**
	 * This is the accessor method for the value member <i>RowID</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRowID() {
		return RowID;
	}
	/**
	 * This is the accessor method for the value member <i>Username</i>
	 * @param username The value that the accessor assigns
	 */
	public void setUsername(String username) {
		this.Username = username;
	}
	/**
	 * This is the accessor method for the value member <i>Username</i>
	 * @return the value to be returned by the accessor
	 */
	public String getUsername() {
		return Username;
	}
	/**
	 * This is the accessor method for the value member <i>IGI</i>
	 * @param igi The value that the accessor assigns
	 */
	public void setIGI(String igi) {
		this.IGI = igi;
	}
	/**
	 * This is the accessor method for the value member <i>IGI</i>
	 * @return the value to be returned by the accessor
	 */
	public String getIGI() {
		return IGI;
	}
}
