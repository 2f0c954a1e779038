package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

/**
 * Request to create an interaction, keyed by InteractionID and described by
 * InteractionDescription. It shares the classification, severity, priority, impact, contact and
 * ownership members with the create-incident request. In their place it has Source, ContactPhone,
 * RecipientDeskNo, RecipientName and RecipientPhone. It lacks Hostname, ManagementArea,
 * ServiceCategory, ServiceGroup, ConfigurationItem and TicketNotes. It declares no setValue
 * overload of its own, so copying between instances goes through whatever its supertypes declare.
 * IsProcessed, WasSuccessful and ReturnCode are primitives and read false or 0 when unset. The
 * String and Calendar members may be null.
 */
public interface ICreateInteractionRequest extends IRequest {
	/**
	 * This is the accessor method for the value member <i>BriefDescription</i>
	 * @param value The value that the accessor assigns
	 */
	public void setBriefDescription(String value);
	/**
	 * This is the accessor method for the value member <i>BriefDescription</i>
	 * @return the value to be returned by the accessor
	 */
	public String getBriefDescription();
	/**
	 * This is the accessor method for the value member <i>Category</i>
	 * @param value The value that the accessor assigns
	 */
	public void setCategory(String value);
	/**
	 * This is the accessor method for the value member <i>Category</i>
	 * @return the value to be returned by the accessor
	 */
	public String getCategory();
	/**
	 * This is the accessor method for the value member <i>SubCategory</i>
	 * @param value The value that the accessor assigns
	 */
	public void setSubCategory(String value);
	/**
	 * This is the accessor method for the value member <i>SubCategory</i>
	 * @return the value to be returned by the accessor
	 */
	public String getSubCategory();
	/**
	 * This is the accessor method for the value member <i>ProblemType</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProblemType(String value);
	/**
	 * This is the accessor method for the value member <i>ProblemType</i>
	 * @return the value to be returned by the accessor
	 */
	public String getProblemType();
	/**
	 * This is the accessor method for the value member <i>ProductType</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProductType(String value);
	/**
	 * This is the accessor method for the value member <i>ProductType</i>
	 * @return the value to be returned by the accessor
	 */
	public String getProductType();
	/**
	 * This is the accessor method for the value member <i>InteractionID</i>
	 * @param value The value that the accessor assigns
	 */
	public void setInteractionID(String value);
	/**
	 * This is the accessor method for the value member <i>InteractionID</i>
	 * @return the value to be returned by the accessor
	 */
	public String getInteractionID();
	/**
	 * This is the accessor method for the value member <i>InteractionDescription</i>
	 * @param value The value that the accessor assigns
	 */
	public void setInteractionDescription(String value);
	/**
	 * This is the accessor method for the value member <i>InteractionDescription</i>
	 * @return the value to be returned by the accessor
	 */
	public String getInteractionDescription();
	/**
	 * This is the accessor method for the value member <i>Severity</i>
	 * @param value The value that the accessor assigns
	 */
	public void setSeverity(String value);
	/**
	 * This is the accessor method for the value member <i>Severity</i>
	 * @return the value to be returned by the accessor
	 */
	public String getSeverity();
	/**
	 * This is the accessor method for the value member <i>Priority</i>
	 * @param value The value that the accessor assigns
	 */
	public void setPriority(String value);
	/**
	 * This is the accessor method for the value member <i>Priority</i>
	 * @return the value to be returned by the accessor
	 */
	public String getPriority();
	/**
	 * This is the accessor method for the value member <i>Contact</i>
	 * @param value The value that the accessor assigns
	 */
	public void setContact(String value);
	/**
	 * This is the accessor method for the value member <i>Contact</i>
	 * @return the value to be returned by the accessor
	 */
	public String getContact();
	/**
	 * This is the accessor method for the value member <i>Company</i>
	 * @param value The value that the accessor assigns
	 */
	public void setCompany(String value);
	/**
	 * This is the accessor method for the value member <i>Company</i>
	 * @return the value to be returned by the accessor
	 */
	public String getCompany();
	/**
	 * This is the accessor method for the value member <i>InitialImpact</i>
	 * @param value The value that the accessor assigns
	 */
	public void setInitialImpact(String value);
	/**
	 * This is the accessor method for the value member <i>InitialImpact</i>
	 * @return the value to be returned by the accessor
	 */
	public String getInitialImpact();
	/**
	 * This is the accessor method for the value member <i>PrimaryAssignmentGroup</i>
	 * @param value The value that the accessor assigns
	 */
	public void setPrimaryAssignmentGroup(String value);
	/**
	 * This is the accessor method for the value member <i>PrimaryAssignmentGroup</i>
	 * @return the value to be returned by the accessor
	 */
	public String getPrimaryAssignmentGroup();
	/**
	 * This is the accessor method for the value member <i>TicketOwner</i>
	 * @param value The value that the accessor assigns
	 */
	public void setTicketOwner(String value);
	/**
	 * This is the accessor method for the value member <i>TicketOwner</i>
	 * @return the value to be returned by the accessor
	 */
	public String getTicketOwner();
	/**
	 * This is the accessor method for the value member <i>Source</i>
	 * @param value The value that the accessor assigns
	 */
	public void setSource(String value);
	/**
	 * This is the accessor method for the value member <i>Source</i>
	 * @return the value to be returned by the accessor
	 */
	public String getSource();
	/**
	 * This is the accessor method for the value member <i>IsProcessed</i>
	 * @param value The value that the accessor assigns
	 */
	public void setIsProcessed(boolean value);
	/**
	 * This is the accessor method for the value member <i>IsProcessed</i>
	 * @return the value to be returned by the accessor
	 */
	public boolean getIsProcessed();
	/**
	 * This is the accessor method for the value member <i>ProcessingStart</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProcessingStart(Calendar value);
	/**
	 * This is the accessor method for the value member <i>ProcessingStart</i>
	 * @return the value to be returned by the accessor
	 */
	public Calendar getProcessingStart();
	/**
	 * This is the accessor method for the value member <i>ProcessingFinish</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProcessingFinish(Calendar value);
	/**
	 * This is the accessor method for the value member <i>ProcessingFinish</i>
	 * @return the value to be returned by the accessor
	 */
	public Calendar getProcessingFinish();
	/**
	 * This is the accessor method for the value member <i>ProcessingHost</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProcessingHost(String value);
	/**
	 * This is the accessor method for the value member <i>ProcessingHost</i>
	 * @return the value to be returned by the accessor
	 */
	public String getProcessingHost();
	/**
	 * This is the accessor method for the value member <i>ContactPhone</i>
	 * @return the value to be returned by the accessor
	 */
	public String getContactPhone();
	/**
	 * This is the accessor method for the value member <i>ContactPhone</i>
	 * @param value The value that the accessor assigns
	 */
	public void setContactPhone(String value);
	/**
	 * This is the accessor method for the value member <i>RecipientDeskNo</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRecipientDeskNo();
	/**
	 * This is the accessor method for the value member <i>RecipientDeskNo</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRecipientDeskNo(String value);
	/**
	 * This is the accessor method for the value member <i>RecipientName</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRecipientName();
	/**
	 * This is the accessor method for the value member <i>RecipientName</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRecipientName(String value);
	/**
	 * This is the accessor method for the value member <i>RecipientPhone</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRecipientPhone();
	/**
	 * This is the accessor method for the value member <i>RecipientPhone</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRecipientPhone(String value);
	/**
	 * This is the accessor method for the value member <i>ExtAppKey</i>
	 * @return the value to be returned by the accessor
	 */
	public String getExtAppKey();
	/**
	 * This is the accessor method for the value member <i>ExtAppKey</i>
	 * @param value The value that the accessor assigns
	 */
	public void setExtAppKey(String value);
	/**
	 * This is the accessor method for the value member <i>ProcessedResponse</i>
	 * @return the value to be returned by the accessor
	 */
	public String getProcessedResponse();
	/**
	 * This is the accessor method for the value member <i>ProcessedResponse</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProcessedResponse(String value);
	/**
	 * This is the accessor method for the value member <i>WasSuccessful</i>
	 * @return the value to be returned by the accessor
	 */
	public boolean getWasSuccessful();
	/**
	 * This is the accessor method for the value member <i>WasSuccessful</i>
	 * @param value The value that the accessor assigns
	 */
	public void setWasSuccessful(boolean value);
	/**
	 * This is the accessor method for the value member <i>ReturnCode</i>
	 * @return the value to be returned by the accessor
	 */
	public int getReturnCode();
	/**
	 * This is the accessor method for the value member <i>ReturnCode</i>
	 * @param value The value that the accessor assigns
	 */
	public void setReturnCode(int value);

}
