/*
 * Holds one throttle rule set for a Struts form: a rule set ID, application name, description,
 * creation date and twelve integer thresholds arranged as four numbered time, level and action
 * values. When Struts calls reset, the form reads the RuleSetID request parameter and looks the
 * rule set up through the finder held by the Configuration singleton. If a rule set is found,
 * setValue copies its values onto the form. validate accepts every submission, and the remaining
 * methods are plain IThrottleRuleSet accessors, so the form can be passed anywhere that interface
 * is expected.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IThrottleRuleSet;
import com.telravel.gss.peregrine.service.struts.Toolkit;

import java.util.Calendar;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * A ThrottleRuleSetForm object represents the data for a ThrottleRuleSet database object
 * 
 */
public class ThrottleRuleSetForm extends ActionForm implements IThrottleRuleSet { 

	/**
	 * Serialization version for this form, which is Serializable through its Struts ActionForm
	 * superclass.
	 */
	private static final long serialVersionUID = 1212596988520L;
	
	/**
	 * Class logger shared by reset and validate for their debug and info traces.
	 */
	private static final Logger _log =
		Logger.getLogger(ThrottleRuleSetForm.class);
		
	/**
	 * Key of the loaded rule set; it stays null until reset finds a RuleSetID parameter or
	 * setRuleSetID is called.
	 */
	private String RuleSetID = null;
	private String ApplicationName = null;
	private String Description = null;
	/**
	 * Set to the moment the form is built, and setValue never overwrites it, so after a load it
	 * still holds the form's own creation time unless setCreationDate is called.
	 */
	private Calendar CreationDate = Calendar.getInstance();
	
    /**
     * Four numbered slots each for time, level and action; all twelve start at 0 and setValue
     * copies all twelve, so a form that was never loaded reports zeros.
     */
    private int ThresholdTime01 = 0;     
    private int ThresholdTime02 = 0;     
    private int ThresholdTime03 = 0;     
    private int ThresholdTime04 = 0;   
    private int ThresholdLevel01 = 0;     
    private int ThresholdLevel02 = 0;     
    private int ThresholdLevel03 = 0;     
    private int ThresholdLevel04 = 0;   
    private int ThresholdAction01 = 0;     
    private int ThresholdAction02 = 0;     
    private int ThresholdAction03 = 0;     
    private int ThresholdAction04 = 0;   	
	
	/**
	 * Loads the rule set named by the "RuleSetID" request parameter, if present
	 * 
	 * @param mapping
	 * @param request
	 */
	public void reset
	(
		ActionMapping mapping,
		HttpServletRequest request
	){
		_log.debug("ThrottleRuleSetForm::reset()");
		// Gathers the request parameters into a map so the rule set key can be read by name.
		HashMap<String, String> param_map = Toolkit.retrieveHttpRequestParameters(request);
		String index = param_map.get("RuleSetID");
		
		// A null key means the parameter is absent; the form then keeps its current values, which
		// for a new form are zeros, nulls and the construction date.
		if(null == index){
			_log.info("reset() - Null index found...");
			return;
		}
		
		// Select the object
		AbstractFinder finder = Configuration.getSingleton().getFinder();
		// The finder is fetched from the Configuration singleton on each call, and the raw
		// parameter string is used as the lookup key without any conversion.
		IThrottleRuleSet object = finder.selectThrottleRuleSet(index);
		
		_log.info("Initializing object with index="+index);		
		// The log line above runs before this check, so a missing rule set is still logged as an
		// initialization; in that case the form simply keeps its earlier values. Struts calls
		// reset before it copies submitted parameters, so any submitted fields then overwrite what
		// was loaded here.
		if(null != object) setValue(object);					
	}

	/**
	 * Copies the values of the given rule set into this form
	 * 
	 * @param object
	 */
	public void setValue
	(
		IThrottleRuleSet object
	){
		// Copies every field except CreationDate, each getter feeding the matching setter; a null
		// object throws NullPointerException at this first getter call.
		setRuleSetID(object.getRuleSetID());
		setApplicationName(object.getApplicationName());
		setDescription(object.getDescription());
		setThresholdTime01(object.getThresholdTime01());
		setThresholdTime02(object.getThresholdTime02());
		setThresholdTime03(object.getThresholdTime03());
		setThresholdTime04(object.getThresholdTime04());
		setThresholdLevel01(object.getThresholdLevel01());
		setThresholdLevel02(object.getThresholdLevel02());
		setThresholdLevel03(object.getThresholdLevel03());
		setThresholdLevel04(object.getThresholdLevel04());
		setThresholdAction01(object.getThresholdAction01());
		setThresholdAction02(object.getThresholdAction02());
		setThresholdAction03(object.getThresholdAction03());
		setThresholdAction04(object.getThresholdAction04());
	}		
	
    /**
     * Method <code>validate</code>
     * 
     * @param mapping
     * @param request
     */
    public ActionErrors validate
    (
        ActionMapping mapping,
        HttpServletRequest request
    ){
    	_log.debug("ThrottleRuleSetForm::validate()");
        // An empty ActionErrors tells Struts that validation passed, so every submitted form goes
        // on to its action.
        ActionErrors errors = new ActionErrors();
        return errors;
    }
	
	

	// Implement IThrottleRuleSet
	/**
	 * @see IThrottleRuleSet#setRuleSetID(java.lang.String)
	 */
	public void setRuleSetID
	(
		String rule_set_id
	){
		RuleSetID = rule_set_id;
	}

	/**
	 * @see IThrottleRuleSet#getRuleSetID()
	 */
	public String getRuleSetID(){
		return RuleSetID;
	}

	/**
	 * @see IThrottleRuleSet#setApplicationName(java.lang.String)
	 */
	public void setApplicationName
	(
		String application_name
	){
		ApplicationName = application_name;
	}

	/**
	 * @see IThrottleRuleSet#getApplicationName()
	 */
	public String getApplicationName(){
		return ApplicationName;
	}

	/**
	 * @see IThrottleRuleSet#setDescription(java.lang.String)
	 */
	public void setDescription(String description){
		Description = description;
	}

	/**
	 * @see IThrottleRuleSet#getDescription()
	 */
	public String getDescription(){
		return Description;
	}

	/**
	 * @see IThrottleRuleSet#setCreationDate(java.util.Calendar)
	 */
	public void setCreationDate
	(
		Calendar creation_date
	){
		// Stores the reference as given; passing null replaces the construction-time default.
		CreationDate = creation_date;
	}

	/**
	 * @see IThrottleRuleSet#getCreationDate()
	 */
	public Calendar getCreationDate(){
		// Returns the stored Calendar itself, so a caller that changes it changes this form's
		// date.
		return CreationDate;
	}

    /** @see IThrottleRuleSet#setThresholdTime01(int) */
    public void setThresholdTime01
    (
        int threshold_time_01
    ){
        // Any int is accepted here and in the other threshold setters; no range is checked.
        ThresholdTime01 = threshold_time_01;
    }
    
    /** @see IThrottleRuleSet#getThresholdTime01() */
    public int getThresholdTime01(){
        return ThresholdTime01;
    }     

    /** @see IThrottleRuleSet#setThresholdTime02(int) */
    public void setThresholdTime02
    (
        int threshold_time_02
    ){
        ThresholdTime02 = threshold_time_02;
    }
    
    /** @see IThrottleRuleSet#getThresholdTime02() */
    public int getThresholdTime02(){
        return ThresholdTime02;
    }     

    /** @see IThrottleRuleSet#setThresholdTime03(int) */
    public void setThresholdTime03
    (
        int threshold_time_03
    ){
        ThresholdTime03 = threshold_time_03;
    }
    
    /** @see IThrottleRuleSet#getThresholdTime03() */
    public int getThresholdTime03(){
        return ThresholdTime03;
    } 
    
    /** @see IThrottleRuleSet#setThresholdTime04(int) */
    public void setThresholdTime04
    (
        int threshold_time_04
    ){
        ThresholdTime04 = threshold_time_04;
    }
    
    /** @see IThrottleRuleSet#getThresholdTime04() */
    public int getThresholdTime04(){
        return ThresholdTime04;
    }    
    
    /** @see IThrottleRuleSet#setThresholdLevel01(int) */
    public void setThresholdLevel01
    (
        int threshold_level_01
    ){
        ThresholdLevel01 = threshold_level_01;
    }
    
    /** @see IThrottleRuleSet#getThresholdLevel01() */
    public int getThresholdLevel01(){
        return ThresholdLevel01;
    }     

    /** @see IThrottleRuleSet#setThresholdLevel02(int) */
    public void setThresholdLevel02
    (
        int threshold_level_02
    ){
        ThresholdLevel02 = threshold_level_02;
    }
    
    /** @see IThrottleRuleSet#getThresholdLevel02() */
    public int getThresholdLevel02(){
        return ThresholdLevel02;
    }     

    /** @see IThrottleRuleSet#setThresholdLevel03(int) */
    public void setThresholdLevel03
    (
        int threshold_level_03
    ){
        ThresholdLevel03 = threshold_level_03;
    }
    
    /** @see IThrottleRuleSet#getThresholdLevel03() */
    public int getThresholdLevel03(){
        return ThresholdLevel03;
    } 
    
    /** @see IThrottleRuleSet#setThresholdLevel04(int) */
    public void setThresholdLevel04
    (
        int threshold_level_04
    ){
        ThresholdLevel04 = threshold_level_04;
    }
    
    /** @see IThrottleRuleSet#getThresholdLevel04() */
    public int getThresholdLevel04(){
        return ThresholdLevel04;
    }      
    
    /** @see IThrottleRuleSet#setThresholdAction01(int) */
    public void setThresholdAction01
    (
        int threshold_action_01
    ){
        ThresholdAction01 = threshold_action_01;
    }
    
    /** @see IThrottleRuleSet#getThresholdAction01() */
    public int getThresholdAction01(){
        return ThresholdAction01;
    }     

    /** @see IThrottleRuleSet#setThresholdAction02(int) */
    public void setThresholdAction02
    (
        int threshold_action_02
    ){
        ThresholdAction02 = threshold_action_02;
    }
    
    /** @see IThrottleRuleSet#getThresholdAction02() */
    public int getThresholdAction02(){
        return ThresholdAction02;
    }     

    /** @see IThrottleRuleSet#setThresholdAction03(int) */
    public void setThresholdAction03
    (
        int threshold_action_03
    ){
        ThresholdAction03 = threshold_action_03;
    }
    
    /** @see IThrottleRuleSet#getThresholdAction03() */
    public int getThresholdAction03(){
        return ThresholdAction03;
    } 
    
    /** @see IThrottleRuleSet#setThresholdAction04(int) */
    public void setThresholdAction04
    (
        int threshold_action_04
    ){
        ThresholdAction04 = threshold_action_04;
    }
    
    /** @see IThrottleRuleSet#getThresholdAction04() */
    public int getThresholdAction04(){
        return ThresholdAction04;
    }     
	
}
