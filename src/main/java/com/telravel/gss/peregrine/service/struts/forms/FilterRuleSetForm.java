/*
 * Backs a Struts form for one filter rule set record. When a request carries a RuleSetID
 * parameter, reset loads that record through the configured finder and copies its values into the
 * form's fields. Because Struts populates the form from request parameters after reset, those
 * loaded values serve as defaults that submitted fields overwrite. The form implements
 * IFilterRuleSet itself, so setValue accepts any implementation as a source, another form
 * included. validate adds no errors.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IFilterRuleSet;
import com.telravel.gss.peregrine.service.struts.Toolkit;

import java.util.Calendar;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class FilterRuleSetForm extends ActionForm implements IFilterRuleSet 
{
	//-----------------------------------------------------------------
	// CONSTANTS, MEMBERS
	private static final long serialVersionUID = 1212596988520L;
	/**
	 * Plain Log4j logger for this class, created once when the class loads.
	 */
	private static Logger _log = Logger.getLogger(FilterRuleSetForm.class);
	
	/**
	 * Key that reset looks records up by; null until a record is loaded or Struts sets it from the
	 * request.
	 */
	private String RuleSetID								= null;	// PK
	private String ApplicationName							= null; 
	private String Description								= null;
	/**
	 * Set to the time the form object is built; setValue does not copy it, so only setCreationDate
	 * changes it afterwards.
	 */
	private Calendar CreationDate							= Calendar.getInstance();
	/**
	 * The twelve threshold ints start at 0 and keep that value when reset finds no record to copy
	 * from.
	 */
	private int ThresholdTime01								= 0;
	private int ThresholdTime02								= 0;
	private int ThresholdTime03								= 0;
	private int ThresholdTime04								= 0;
	private int ThresholdLevel01							= 0;
	private int ThresholdLevel02							= 0;
	private int ThresholdLevel03							= 0;
	private int ThresholdLevel04							= 0;
	private int ThresholdAction01							= 0;
	private int ThresholdAction02							= 0;
	private int ThresholdAction03							= 0;
	private int ThresholdAction04							= 0;

	
	
	
	
	//-----------------------------------------------------------------
	// METHODS
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		_log.debug("FilterRuleSetForm::reset()");
		
		// Nothing to do if request does not contain RuleSetID
		HashMap<String, String> param_map = Toolkit.retrieveHttpRequestParameters(request);
		// The parameter map is built from the whole request, but only the RuleSetID entry is read
		// here.
		String index = param_map.get("RuleSetID");

		// A missing parameter returns at once and leaves every field at its current value.
		if(null == index)
		{
			_log.info("reset() - Null index found..."); 
			return;
		}
		
		// Get Object from finder
		AbstractFinder finder = Configuration.getSingleton().getFinder();
		// The finder is fetched from the Configuration singleton on each call.
		IFilterRuleSet object = finder.selectFilterRuleSet(index);
		_log.info("Initializing object with index=" + index);
		// A null result, meaning no matching record, leaves the fields unchanged; otherwise the
		// stored values are copied in before Struts applies the request parameters.
		if(null != object) this.setValue(object);
		
	}
	
	
	
	/**
	 * Copies RuleSetID, ApplicationName, Description and all twelve threshold values from object
	 * through the setters. object is dereferenced at once, so it must be non-null; reset checks
	 * this before calling. CreationDate keeps this form's own value.
	 */
	public void setValue(IFilterRuleSet object)
	{
		this.setRuleSetID(object.getRuleSetID());
		this.setApplicationName(object.getApplicationName());
		this.setDescription(object.getDescription());
		this.setThresholdTime01(object.getThresholdTime01());
		this.setThresholdTime02(object.getThresholdTime02());
		this.setThresholdTime03(object.getThresholdTime03());
		this.setThresholdTime04(object.getThresholdTime04());
		this.setThresholdLevel01(object.getThresholdLevel01());
		this.setThresholdLevel02(object.getThresholdLevel02());
		this.setThresholdLevel03(object.getThresholdLevel03());
		this.setThresholdLevel04(object.getThresholdLevel04());
		this.setThresholdAction01(object.getThresholdAction01());
		this.setThresholdAction02(object.getThresholdAction02());
		this.setThresholdAction03(object.getThresholdAction03());
		this.setThresholdAction04(object.getThresholdAction04());
	}
	
	
	
	
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		_log.debug("FilterRuleSetForm::validate()");
		// An empty ActionErrors tells Struts the submission is valid, so every request proceeds to
		// its action.
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	
	
	
	//-----------------------------------------------------------------
	// GETTERS, SETTERS

	public void setRuleSetID(String rule_set_id) {RuleSetID = rule_set_id;}
	public String getRuleSetID() {return RuleSetID;}

	public void setApplicationName(String application_name) {ApplicationName = application_name;}
	public String getApplicationName() {return ApplicationName;}

	public void setDescription(String description) {Description = description;}
	public String getDescription() {return Description;}

	public void setCreationDate(Calendar creation_date) {CreationDate = creation_date;}
	public Calendar getCreationDate() {return CreationDate;}

	/**
	 * The threshold setters store any int as given; nothing here or in validate checks a range.
	 */
	public void setThresholdTime01(int threshold_time_01) {ThresholdTime01 = threshold_time_01;}
	public int getThresholdTime01() {return ThresholdTime01;}

	public void setThresholdTime02(int threshold_time_02) {ThresholdTime02 = threshold_time_02;}
	public int getThresholdTime02() {return ThresholdTime02;}

	public void setThresholdTime03(int threshold_time_03) {ThresholdTime03 = threshold_time_03;}
	public int getThresholdTime03() {return ThresholdTime03;}

	public void setThresholdTime04(int threshold_time_04) {ThresholdTime04 = threshold_time_04;}
	public int getThresholdTime04() {return ThresholdTime04;}

	public void setThresholdLevel01(int threshold_level_01) {ThresholdLevel01 = threshold_level_01;}
	public int getThresholdLevel01() {return ThresholdLevel01;}

	public void setThresholdLevel02(int threshold_level_02) {ThresholdLevel02 = threshold_level_02;}
	public int getThresholdLevel02() {return ThresholdLevel02;}

	public void setThresholdLevel03(int threshold_level_03) {ThresholdLevel03 = threshold_level_03;}
	public int getThresholdLevel03() {return ThresholdLevel03;}

	public void setThresholdLevel04(int threshold_level_04) {ThresholdLevel04 = threshold_level_04;}
	public int getThresholdLevel04() {return ThresholdLevel04;}

	public void setThresholdAction01(int threshold_action_01) {ThresholdAction01 = threshold_action_01;}
	public int getThresholdAction01() {return ThresholdAction01;}

	public void setThresholdAction02(int threshold_action_02) {ThresholdAction02 = threshold_action_02;}
	public int getThresholdAction02() {return ThresholdAction02;}

	public void setThresholdAction03(int threshold_action_03) {ThresholdAction03 = threshold_action_03;}
	public int getThresholdAction03() {return ThresholdAction03;}

	public void setThresholdAction04(int threshold_action_04) {ThresholdAction04 = threshold_action_04;}
	public int getThresholdAction04() {return ThresholdAction04;}
}
