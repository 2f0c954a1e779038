package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

/**
 * Rule set keyed by RuleSetID and tied to an ApplicationName, with a Description and CreationDate.
 * It does not extend the request interfaces. Its thresholds are four numbered slots, 01 to 04,
 * each with a Time, a Level and an Action. All twelve are primitive ints, so an unset slot reads 0
 * and cannot be told apart from an explicit 0 through these accessors. Nothing here fixes the
 * order of the slots or requires all four to be used. CreationDate is a Calendar and may be null.
 */
public interface IFilterRuleSet {
	/**
	 * Sets a derived object's value from the argument object.
	 * Derived classes are <i>strongly recommended</i> to override this method, and call the superclass method
	 * to copy the inherited values.
	 * <b>Note</b>: Derived objects which have different types in their object heirarchy must either override
	 * getValue(), or setValue() so that the base class methods are not the default used.
	 * @param value the object to copy the values from
	 */
	public void setValue(IFilterRuleSet value);
	/**
	 * This is the accessor method for the value member <i>RuleSetID</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRuleSetID(String value);
	/**
	 * This is the accessor method for the value member <i>RuleSetID</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRuleSetID();
	/**
	 * This is the accessor method for the value member <i>ApplicationName</i>
	 * @param value The value that the accessor assigns
	 */
	public void setApplicationName(String value);
	/**
	 * This is the accessor method for the value member <i>ApplicationName</i>
	 * @return the value to be returned by the accessor
	 */
	public String getApplicationName();
	/**
	 * This is the accessor method for the value member <i>Description</i>
	 * @param value The value that the accessor assigns
	 */
	public void setDescription(String value);
	/**
	 * This is the accessor method for the value member <i>Description</i>
	 * @return the value to be returned by the accessor
	 */
	public String getDescription();
	/**
	 * This is the accessor method for the value member <i>CreationDate</i>
	 * @param value The value that the accessor assigns
	 */
	public void setCreationDate(Calendar value);
	/**
	 * This is the accessor method for the value member <i>CreationDate</i>
	 * @return the value to be returned by the accessor
	 */
	public Calendar getCreationDate();
	/**
	 * This is the accessor method for the value member <i>ThresholdTime01</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdTime01(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdTime01</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdTime01();
	/**
	 * This is the accessor method for the value member <i>ThresholdTime02</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdTime02(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdTime02</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdTime02();
	/**
	 * This is the accessor method for the value member <i>ThresholdTime03</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdTime03(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdTime03</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdTime03();
	/**
	 * This is the accessor method for the value member <i>ThresholdTime04</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdTime04(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdTime04</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdTime04();
	/**
	 * This is the accessor method for the value member <i>ThresholdLevel01</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdLevel01(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdLevel01</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdLevel01();
	/**
	 * This is the accessor method for the value member <i>ThresholdLevel02</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdLevel02(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdLevel02</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdLevel02();
	/**
	 * This is the accessor method for the value member <i>ThresholdLevel03</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdLevel03(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdLevel03</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdLevel03();
	/**
	 * This is the accessor method for the value member <i>ThresholdLevel04</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdLevel04(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdLevel04</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdLevel04();
	/**
	 * This is the accessor method for the value member <i>ThresholdAction01</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdAction01(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdAction01</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdAction01();
	/**
	 * This is the accessor method for the value member <i>ThresholdAction02</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdAction02(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdAction02</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdAction02();
	/**
	 * This is the accessor method for the value member <i>ThresholdAction03</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdAction03(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdAction03</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdAction03();
	/**
	 * This is the accessor method for the value member <i>ThresholdAction04</i>
	 * @param value The value that the accessor assigns
	 */
	public void setThresholdAction04(int value);
	/**
	 * This is the accessor method for the value member <i>ThresholdAction04</i>
	 * @return the value to be returned by the accessor
	 */
	public int getThresholdAction04();

}
