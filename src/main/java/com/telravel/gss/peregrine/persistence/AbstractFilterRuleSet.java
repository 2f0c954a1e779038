/*
 * Holds a filter rule set's ID, application name, description and creation date, plus four
 * numbered groups of time, level and action thresholds, for the concrete IFilterRuleSet classes.
 * getValue copies an instance by creating a new object of the same runtime class by reflection and
 * filling it through setValue, which copies every property through the setters. equals compares
 * every property except the rule set ID, and hashCode mixes only the twelve threshold ints.
 * Logging uses WebLogic's server logger when it can, otherwise a plain log4j logger.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class implements the common methods and properties for the
 * <code>IFilterRuleSet</code> object classes.
 * 
 * 
 * @see IFilterRuleSet
 * 
 */
public abstract class AbstractFilterRuleSet extends CommonObject implements
	IFilterRuleSet {
	
    private static final long serialVersionUID = 442222249601369034L;
    
	/**
	 * Set once by the static block and shared by every instance; getValue uses it to report
	 * reflection failures.
	 */
	private static Logger _log = null;
    static {
    	// Outside a WebLogic server the helper class may be absent, which raises
    	// NoClassDefFoundError. That is an Error rather than an Exception, so it needs its own
    	// catch to reach the log4j fallback.
    	try {
    		_log = Log4jLoggingHelper.getLog4jServerLogger();
    	} catch(NoClassDefFoundError e) {
    		_log = Logger.getLogger(AbstractFilterRuleSet.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractFilterRuleSet.class, e.getMessage()));
    	} catch(Exception e) {
    		_log = Logger.getLogger(AbstractFilterRuleSet.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractFilterRuleSet.class, e.getMessage()));
    	}
    }
    
	/**
	 * setValue copies this field, but equals and hashCode ignore it, so two rule sets that differ
	 * only in ID count as equal.
	 */
	protected String RuleSetID = null;

	protected String ApplicationName = null;

	protected String Description = null;

	protected Calendar CreationDate = null;

	/**
	 * Each threshold triple (Time, Level, Action, numbered 01 to 04) is a plain int that defaults
	 * to 0, and the setters accept any value without range checks.
	 */
	protected int ThresholdTime01 = 0;

	protected int ThresholdTime02 = 0;

	protected int ThresholdTime03 = 0;

	protected int ThresholdTime04 = 0;

	protected int ThresholdLevel01 = 0;

	protected int ThresholdLevel02 = 0;

	protected int ThresholdLevel03 = 0;

	protected int ThresholdLevel04 = 0;

	protected int ThresholdAction01 = 0;

	protected int ThresholdAction02 = 0;

	protected int ThresholdAction03 = 0;

	protected int ThresholdAction04 = 0;

	/**
	 * The runtime subclass needs an accessible no-argument constructor. On IllegalAccessException
	 * or InstantiationException the error is logged and null is returned, so callers must handle a
	 * null copy.
	 */
	public IFilterRuleSet getValue() {
		IFilterRuleSet _value = null;

		try {
			Class clazz = this.getClass();
			_value = (IFilterRuleSet) clazz.newInstance();
			// The copy reads this object only through its getters. CreationDate is handed over by
			// reference, so the original and the copy share the same Calendar.
			_value.setValue(this);
			
		} catch (IllegalAccessException ae) {
			_log.error(ae.getMessage(), ae);
		} catch (InstantiationException ie) {
			_log.error(ie.getMessage(), ie);
		}
		return _value;
	}

	public void setValue(IFilterRuleSet value) {

		// A null argument is rejected before any field changes, so a failed call leaves this
		// object untouched.
		if (null == value) {
			throw new IllegalArgumentException(String.format(
					"%s::setValue() - received null argument", this.getClass()
							.getName()));
		}

		// Every value goes through this object's setters, so a subclass that overrides a setter
		// also sees the values copied here.
		this.setRuleSetID(value.getRuleSetID());
		this.setApplicationName(value.getApplicationName());
		this.setDescription(value.getDescription());
		this.setCreationDate(value.getCreationDate());
		this.setThresholdTime01(value.getThresholdTime01());
		this.setThresholdTime02(value.getThresholdTime02());
		this.setThresholdTime03(value.getThresholdTime03());
		this.setThresholdTime04(value.getThresholdTime04());
		this.setThresholdLevel01(value.getThresholdLevel01());
		this.setThresholdLevel02(value.getThresholdLevel02());
		this.setThresholdLevel03(value.getThresholdLevel03());
		this.setThresholdLevel04(value.getThresholdLevel04());
		this.setThresholdAction01(value.getThresholdAction01());
		this.setThresholdAction02(value.getThresholdAction02());
		this.setThresholdAction03(value.getThresholdAction03());
		this.setThresholdAction04(value.getThresholdAction04());

	}

	/**
	 * Any AbstractFilterRuleSet subclass is accepted, so instances of two different concrete
	 * classes with the same content are equal. Null and other types fail the instanceof test and
	 * give false. The && chain stops checking at the first field that differs.
	 */
	public boolean equals(Object obj) {
		boolean _result = true;
		if (obj instanceof AbstractFilterRuleSet) {
			AbstractFilterRuleSet _obj = (AbstractFilterRuleSet) obj;

			_result = _result
					&& compareStrings(this.ApplicationName, _obj
							.getApplicationName());
			_result = _result
					&& compareStrings(this.Description, _obj.getDescription());
			_result = _result
					&& compareCalendars(this.CreationDate, _obj
							.getCreationDate());
			_result = _result
					&& (this.ThresholdTime01 == _obj.getThresholdTime01());
			_result = _result
					&& (this.ThresholdTime02 == _obj.getThresholdTime02());
			_result = _result
					&& (this.ThresholdTime03 == _obj.getThresholdTime03());
			_result = _result
					&& (this.ThresholdTime04 == _obj.getThresholdTime04());
			_result = _result
					&& (this.ThresholdLevel01 == _obj.getThresholdLevel01());
			_result = _result
					&& (this.ThresholdLevel02 == _obj.getThresholdLevel02());
			_result = _result
					&& (this.ThresholdLevel03 == _obj.getThresholdLevel03());
			_result = _result
					&& (this.ThresholdLevel04 == _obj.getThresholdLevel04());
			_result = _result
					&& (this.ThresholdAction01 == _obj.getThresholdAction01());
			_result = _result
					&& (this.ThresholdAction02 == _obj.getThresholdAction02());
			_result = _result
					&& (this.ThresholdAction03 == _obj.getThresholdAction03());
			_result = _result
					&& (this.ThresholdAction04 == _obj.getThresholdAction04());
			return _result;
		} else {
			return false;
		}
	}

	/**
	 * Built only from the threshold fields, which equals compares directly, so equal rule sets
	 * always give the same hash code.
	 */
	public int hashCode() {
		// For example, with ThresholdTime01 = 5 the first step gives 31*17+5 = 532, and each later
		// step multiplies by 31 and adds the next field. Int overflow wraps silently, which
		// changes the number but not its consistency for equal objects.
		int _hash = 17;
		_hash = 31 * _hash + ThresholdTime01;
		_hash = 31 * _hash + ThresholdTime02;
		_hash = 31 * _hash + ThresholdTime03;
		_hash = 31 * _hash + ThresholdTime04;
		_hash = 31 * _hash + ThresholdLevel01;
		_hash = 31 * _hash + ThresholdLevel02;
		_hash = 31 * _hash + ThresholdLevel03;
		_hash = 31 * _hash + ThresholdLevel04;
		_hash = 31 * _hash + ThresholdAction01;
		_hash = 31 * _hash + ThresholdAction02;
		_hash = 31 * _hash + ThresholdAction03;
		_hash = 31 * _hash + ThresholdAction04;
		return _hash;
	}

	public void setRuleSetID(String RuleSetID) {
		this.RuleSetID = RuleSetID;
	}

	public String getRuleSetID() {
		return RuleSetID;
	}

	public void setApplicationName(String ApplicationName) {
		this.ApplicationName = ApplicationName;
	}

	public String getApplicationName() {
		return ApplicationName;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getDescription() {
		return Description;
	}

	/**
	 * The Calendar is stored by reference, so later changes to the caller's object show through
	 * getCreationDate and affect equals.
	 */
	public void setCreationDate(Calendar CreationDate) {
		this.CreationDate = CreationDate;
	}

	public Calendar getCreationDate() {
		return CreationDate;
	}

	public void setThresholdTime01(int ThresholdTime01) {
		this.ThresholdTime01 = ThresholdTime01;
	}

	public int getThresholdTime01() {
		return ThresholdTime01;
	}

	public void setThresholdLevel01(int ThresholdLevel01) {
		this.ThresholdLevel01 = ThresholdLevel01;
	}

	public int getThresholdLevel01() {
		return ThresholdLevel01;
	}

	public void setThresholdAction01(int ThresholdAction01) {
		this.ThresholdAction01 = ThresholdAction01;
	}

	public int getThresholdAction01() {
		return ThresholdAction01;
	}

	public void setThresholdTime02(int ThresholdTime02) {
		this.ThresholdTime02 = ThresholdTime02;
	}

	public int getThresholdTime02() {
		return ThresholdTime02;
	}

	public void setThresholdLevel02(int ThresholdLevel02) {
		this.ThresholdLevel02 = ThresholdLevel02;
	}

	public int getThresholdLevel02() {
		return ThresholdLevel02;
	}

	public void setThresholdAction02(int ThresholdAction02) {
		this.ThresholdAction02 = ThresholdAction02;
	}

	public int getThresholdAction02() {
		return ThresholdAction02;
	}

	public void setThresholdTime03(int ThresholdTime03) {
		this.ThresholdTime03 = ThresholdTime03;
	}

	public int getThresholdTime03() {
		return ThresholdTime03;
	}

	public void setThresholdLevel03(int ThresholdLevel03) {
		this.ThresholdLevel03 = ThresholdLevel03;
	}

	public int getThresholdLevel03() {
		return ThresholdLevel03;
	}

	public void setThresholdAction03(int ThresholdAction03) {
		this.ThresholdAction03 = ThresholdAction03;
	}

	public int getThresholdAction03() {
		return ThresholdAction03;
	}

	public void setThresholdTime04(int ThresholdTime04) {
		this.ThresholdTime04 = ThresholdTime04;
	}

	public int getThresholdTime04() {
		return ThresholdTime04;
	}

	public void setThresholdLevel04(int ThresholdLevel04) {
		this.ThresholdLevel04 = ThresholdLevel04;
	}

	public int getThresholdLevel04() {
		return ThresholdLevel04;
	}

	public void setThresholdAction04(int ThresholdAction04) {
		this.ThresholdAction04 = ThresholdAction04;
	}

	public int getThresholdAction04() {
		return ThresholdAction04;
	}
}
