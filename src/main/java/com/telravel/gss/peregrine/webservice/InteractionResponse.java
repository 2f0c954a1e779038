/*
 * Wraps a service-desk interaction reply, holding status, return code, messages and the
 * interaction instance, and exposes the instance's fields as display strings. Most getters pass a
 * field name to the inherited getPropertyValue on the current instance, while description,
 * resolution, journal updates and attachments are read straight from the instance. Setting the
 * instance through setInteractionInstanceType also resolves recipient names through a directory
 * lookup by numeric id, and the contact name is resolved lazily the same way. Dates are rendered
 * in the zone named by getTimezoneString.
 */
package com.telravel.gss.peregrine.webservice;

import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.peregrine.webservice.InteractionInstanceType;
import com.peregrine.webservice.InteractionModelType;
import com.peregrine.webservice.common.AttachmentsType;
import com.peregrine.webservice.common.DateTimeType;
import com.peregrine.webservice.common.MessageType;
import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;
import com.peregrine.webservice.common.StringType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class InteractionResponse extends BaseResponse
{
	/**
	 * One logger per class; each subclass below declares its own _log, which hides this one rather
	 * than sharing it.
	 */
	private static Logger _log = null; 
	
	static{		
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch; it arises
		// when the WebLogic logging classes are absent from the classpath, and both catches fall
		// back to a plain Log4j logger for this class.
		try{			
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError err){
			_log = Logger.getLogger(InteractionResponse.class);			
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", InteractionResponse.class , err.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(InteractionResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",InteractionResponse.class, e.getMessage()));
		}
	}
	
	protected InteractionInstanceType interactionInstance = null;
	protected InteractionModelType model = null;
	protected MessagesType messages = null;
	protected String message = null;
	protected StatusType status = null;
	protected BigDecimal returnCode = null;
	
	/**
	 * contactName, recipientFirstName and recipientLastName are only filled while null and are
	 * never reset here, so once filled they persist across later instance changes; recipientName
	 * is overwritten on each successful lookup.
	 */
	private String contactName;
	private String recipientName;
	private String recipientFirstName;
	private String recipientLastName;
	
	/**
	 * Loads the data mapping for the "interaction"/"response" pair; subclass no-arg constructors
	 * run this implicitly before they copy any fields.
	 */
	public InteractionResponse(){
		dataMapConfig = new DataMappingConfiguration();
		
		//	Set dataevent
		dataEvent = dataMapConfig.getDataMappingConfiguration("interaction", "response");
	}
	
	/**
	 * Stores the raw reply parts; when a model is present, its instance goes through
	 * setInteractionInstanceType, which also triggers the recipient lookup.
	 */
	public InteractionResponse(InteractionModelType _model, MessagesType _messages,
			StatusType _status, BigDecimal _returnCode, String _message)
	{
		this.model = _model;
		this.messages = _messages;
		this.message = _message;
		this.status = _status;
		this.returnCode = _returnCode;
		// Without a model there is no instance, so the instance and recipient fields stay unset.
		if (null != this.getModel()){
			setInteractionInstanceType(this.getModel().getInstance());
		}
	}	
	
	/**
	 * Copies from another response through its raw SC getters; the instance is set last, which
	 * reruns the recipient lookup against the copied instance.
	 */
	public void setValue(InteractionResponse interactionResponse)
	{
		setModel(interactionResponse.getModel());
		setMessages(interactionResponse.getSCMessages());
		setMessage(interactionResponse.getMessage());
		setStatus(interactionResponse.getSCStatus());
		setReturnCode(interactionResponse.getSCReturnCode());
		setInteractionInstanceType(interactionResponse.getInteractionInstanceType());
	}
	
	public void setModel(InteractionModelType incidentModelType)
	{
		model = incidentModelType;
	}
	
	public void setMessages(MessagesType messagesType)
	{
		messages = messagesType;
	}
	
	public void setStatus(StatusType statusType)
	{
		status = statusType;
	}
	
	public void setReturnCode(BigDecimal returnCode)
	{
		this.returnCode = returnCode;
	}
	
	public void setMessage(String message)
	{
		this.message = message;
	}
	
	public String getStatus(){
		// A null status gives null rather than the text "null".
		return (null != status) ? status.toString() : null;
	}
	
	/**
	 * Requires a non-null returnCode; intValue drops any fraction, e.g. 3.7 becomes 3.
	 */
	public int getReturnCode(){
		return returnCode.intValue();
	}
	
	public String getMessage(){
		return message;
	}
	
	public StatusType getSCStatus(){
		return status;
	}
	
	public MessagesType getSCMessages(){
		return messages;
	}
	
	public BigDecimal getSCReturnCode(){
		return returnCode;
	}
	
	/**
	 * Joins each message's toString with no separator, e.g. "A" and "B" give "AB"; null when no
	 * messages were set.
	 */
	public String getMessages(){
		if(messages != null)
		{
			MessageType[] msgs = messages.getMessage();
			StringBuilder message = new StringBuilder();
			for(int i = 0; i < msgs.length; i++)
			{
				message.append(msgs[i].toString());
			}
			return message.toString();
		}
		return null;
	}
	
	/**
	 * Protected so subclass setValue methods can read back the model they have just stored.
	 */
	protected InteractionModelType getModel(){
		return model;
	}
	
	//  should be renamed to setInteractionInstance
	public void setInteractionInstanceType(InteractionInstanceType _instance){
		interactionInstance = _instance;
		retrieveRecipientInfo();
	}
    
	// should be renamed to getInteractionInstance
	private InteractionInstanceType getInteractionInstanceType(){
		return interactionInstance;
	}
	
	/**
	 * Both failure cases log an error and return null instead of throwing.
	 */
	public String getId(){
		if (null == this.getInteractionInstanceType()){
			_log.error("Could not get CallID because there was no InteractionInstanceType");
			return null;
		}
		if( null == this.getInteractionInstanceType().getCallID()){
			_log.error("Null CallID detected");			
			return null;
		}
		return this.getInteractionInstanceType().getCallID().toString();
	}	
	
	public String getRecipientName(){
		return recipientName;
	}
	
	/**
	 * The recipientName property holds a numeric id, e.g. "12345" parses to 12345, which is looked
	 * up for directory attributes; the account name replaces recipientName, while given name and
	 * surname are used only when the instance has no recipientFirstName or recipientLastName
	 * property. A non-numeric value such as "abc" is logged with the ticket id and leaves all
	 * three fields unchanged; a null property skips the lookup.
	 */
	private void retrieveRecipientInfo() {
		String str = getPropertyValue(getInteractionInstanceType(),"recipientName");
		
		try {
			if (str != null) {
				int id = Integer.parseInt(str);
				Map<String,String> userAttributes = ServiceUtility.retrieveUserAttributesByIGI(id);

				recipientName = ServiceUtility.parseLdapAttribute(userAttributes.get("sAMAccountName"));

				// getRecipientFirstName first fills the field from the instance property, so the
				// directory value is only a fallback.
				if (getRecipientFirstName() == null) {
					recipientFirstName = ServiceUtility.parseLdapAttribute(userAttributes.get("givenName"));
				}

				if (getRecipientLastName() == null) {
					recipientLastName = ServiceUtility.parseLdapAttribute(userAttributes.get("sn"));						
				}
			}
		} catch (NumberFormatException err) {
			_log.error(String.format("Ticket %s: recipientName should be a numeric value. Value returned is %s",getId(),str));
		}
	}
	
	/**
	 * Lazily copies the instance property into the cache; a null result is tried again on the next
	 * call.
	 */
	public String getRecipientFirstName() {
		if (recipientFirstName == null)
			recipientFirstName = getPropertyValue(getInteractionInstanceType(),"recipientFirstName");
		return recipientFirstName;
	}
	
	public String getRecipientLastName() {
		if (recipientLastName == null)
			recipientLastName = getPropertyValue(getInteractionInstanceType(),"recipientLastName");
		return recipientLastName;
	}


	public String getSubcategory(){
		return getPropertyValue(getInteractionInstanceType(),"subcategory");
	}

	public String getProductType(){
		return getPropertyValue(getInteractionInstanceType(),"productType");
	}
	
	public String getProblemType(){
		return getPropertyValue(getInteractionInstanceType(),"problemType");
	}

	/**
	 * Each description line is followed by a newline, the last one included, e.g. lines "x" and
	 * "y" give "x\ny\n".
	 */
	public String getDescription(){
		if (null == this.getInteractionInstanceType() || null == this.getInteractionInstanceType().getDescription() ){
			return null;
		}
		StringBuffer strBuffer = new StringBuffer();
		StringType[] description = this.getInteractionInstanceType().getDescription().getDescription();
		for (int i = 0; i < description.length; i++) {
			strBuffer.append(description[i]);
			strBuffer.append("\n");
		}
		return strBuffer.toString();
	}
	
	public String getOpenedBy(){
		return getPropertyValue(getInteractionInstanceType(),"openedBy");
	}
	
	public String getUpdateBy(){
		return getPropertyValue(getInteractionInstanceType(),"updateBy");
	}
	
	/**
	 * Same joining as getDescription: one newline after every resolution line.
	 */
	public String getResolution(){
		if (null == this.getInteractionInstanceType() || null == this.getInteractionInstanceType().getResolution() ){
			return null;
		}
		StringBuffer strBuffer = new StringBuffer();
		StringType[] resolution = this.getInteractionInstanceType().getResolution().getResolution();
		for (int i = 0; i < resolution.length; i++) {
			strBuffer.append(resolution[i]);
			strBuffer.append("\n");
		}
		return strBuffer.toString();	
	}
	
	public String getClosedBy(){
		return getPropertyValue(getInteractionInstanceType(),"closedBy");
	}
	

	public String getExtAppKey(){
		return getPropertyValue(getInteractionInstanceType(),"extAppKey");
	}
		
	/**
	 * Cached once resolved; the contactName property must be a numeric id, which is mapped to a
	 * Windows account id. A non-numeric value is logged and leaves the cache null, so the parse
	 * and the log repeat on every call.
	 */
	public String getContactName(){
		if (contactName == null) {
			String str = getPropertyValue(getInteractionInstanceType(),"contactName");
			try {
				if (str != null) {
					int id = Integer.parseInt(str);
					contactName = ServiceUtility.getWindowsIdByIGI(id);
				}
			} catch (NumberFormatException err) {
				_log.error(String.format("Ticket %s: contactName should be a numeric value. Value returned is %s",getId(),str));
			}
		}
		
		return contactName;
	}
		
	public String getContactFullName(){
		return getPropertyValue(getInteractionInstanceType(),"contactFullName");
	}
	
	public String getTicketStatus(){
		return getPropertyValue(getInteractionInstanceType(),"ticketStatus");
	}
	
	public String getRecipientPhone(){
		return getPropertyValue(getInteractionInstanceType(),"recipientPhone");
	}
	
	public String getRecipientDeskNo(){
		return getPropertyValue(getInteractionInstanceType(),"recipientDeskNo");
	}
	
	public String getOwner(){
		return getPropertyValue(getInteractionInstanceType(),"owner");
	}
	
	/**
	 * Null when there is no instance or the instance carries no attachments.
	 */
	public AttachmentsType getAttachments(){
		return (null != this.getInteractionInstanceType() && this.getInteractionInstanceType().getAttachments() != null) ?
				this.getInteractionInstanceType().getAttachments() : null;
	}
	
	/**
	 * The raw openDate property is wrapped in DateTimeType and reformatted for display; a null
	 * property gives null.
	 */
	public String getOpenDate(){
		String openDate = getPropertyValue(getInteractionInstanceType(),"openDate");
		return (openDate == null ? null : formatDateForDisplay(new DateTimeType(openDate)));
	}
	
	public String getRecipientFullName(){
		return getPropertyValue(getInteractionInstanceType(),"recipientFullName");
	}
	
	public String getClosedDate(){
		String closeDate = getPropertyValue(getInteractionInstanceType(),"closeDate");
		return (closeDate == null ? null : formatDateForDisplay(new DateTimeType(closeDate)));
	}
	
	public String getContactPhone(){
		return getPropertyValue(getInteractionInstanceType(),"contactPhone");
	}
	
	public String getImpact(){
		return getPropertyValue(getInteractionInstanceType(),"impact");
	}
	
	public String getResolutionCatTier3(){
		return getPropertyValue(getInteractionInstanceType(),"resolutionCatTier3");
	}
	
	public String getCategory(){
		return getPropertyValue(getInteractionInstanceType(),"category");
	}
	
	public String getSource(){
		return getPropertyValue(getInteractionInstanceType(),"source");
	}
	
	public String getUrgency(){
		return getPropertyValue(getInteractionInstanceType(),"urgency");
	}
	
	public String getContactLocation(){
		return getPropertyValue(getInteractionInstanceType(),"contactLocation");
	}
	
	public String getRecipientLocation(){
		return getPropertyValue(getInteractionInstanceType(),"recipientLocation");
	}
	
	/**
	 * Returns the underlying StringType array; getJournalUpdatesStrings converts the same entries
	 * to plain strings, one for one.
	 */
	public StringType[] getJournalUpdates(){
		return (null != this.getInteractionInstanceType() && this.getInteractionInstanceType().getJournalUpdates() != null) ?
				this.getInteractionInstanceType().getJournalUpdates().getJournalUpdates() : null;	
	}
	
	public String[] getJournalUpdatesStrings(){
		if (null == this.getInteractionInstanceType() || null == this.getInteractionInstanceType().getJournalUpdates() ){
			return null;
		}
		StringType[] journalUpdates = this.getInteractionInstanceType().getJournalUpdates().getJournalUpdates();
		String[] str = new String[journalUpdates.length];
		for (int i = 0; i < journalUpdates.length; i++) {
			str[i] = journalUpdates[i].toString();
		}
		return str;	
	}
	
	public String getTicketType() {
		return "INTERACTION";
	}
	
	public TimeZone getTimezone() {
		return TimeZone.getTimeZone(getTimezoneString());
	}
	
	/**
	 * getTimezone and formatDateForDisplay both derive from this value, so overriding it in a
	 * subclass changes the zone every date getter displays.
	 */
	public String getTimezoneString() {
		return "GMT";
	}
	
	/**
	 * Output is the month abbreviation, day, year, 12-hour time with AM/PM marker and zone name;
	 * month and marker text follow the default locale and the zone comes from getTimezone.
	 */
	public String formatDateForDisplay(DateTimeType date) {
		if (null == date) {
			return null;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy h:mm:ss a z");
		dateFormat.setTimeZone(getTimezone());
		return dateFormat.format(date.get_value().getTime());
	}
}
