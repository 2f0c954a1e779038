package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

/**
 * Request to create a ticket, keyed by TicketID. It covers the members of both the create-incident
 * and create-interaction requests, with some differences. It uses AssignmentGroup where those use
 * PrimaryAssignmentGroup, and Description where those use an incident or interaction description.
 * It adds TicketType, TicketStatus and CommaDelimitedTicketList. CommaDelimitedTicketList is a
 * single String, so any list structure lives in its text and is not enforced here. The setValue
 * overload takes this same type, so an argument typed only as IRequest does not select it.
 * IsProcessed, WasSuccessful and ReturnCode are primitives and read false or 0 when unset.
 */
public interface ICreateTicketRequest extends IRequest {
	/**
	 * Sets a derived object's value from the argument object.
	 * Derived classes are <i>strongly recommended</i> to override this method, and call the superclass method
	 * to copy the inherited values.
	 * <b>Note</b>: Derived objects which have different types in their object heirarchy must either override
	 * getValue(), or setValue() so that the base class methods are not the default used.
	 * @param value the object to copy the values from
	 */
	public void setValue(ICreateTicketRequest value);
	/**
	 * This is the accessor method for the value member <i>AssignmentGroup</i>
	 * @return the value to be returned by the accessor
	 */
	public String getAssignmentGroup();
	/**
	 * This is the accessor method for the value member <i>AssignmentGroup</i>
	 * @param value The value that the accessor assigns
	 */
	public void setAssignmentGroup(String value);
	/**
	 * This is the accessor method for the value member <i>BriefDescription</i>
	 * @return the value to be returned by the accessor
	 */
	public String getBriefDescription();
	/**
	 * This is the accessor method for the value member <i>BriefDescription</i>
	 * @param value The value that the accessor assigns
	 */
	public void setBriefDescription(String value);
	/**
	 * This is the accessor method for the value member <i>Category</i>
	 * @return the value to be returned by the accessor
	 */
	public String getCategory();
	/**
	 * This is the accessor method for the value member <i>Category</i>
	 * @param value The value that the accessor assigns
	 */
	public void setCategory(String value);
	/**
	 * This is the accessor method for the value member <i>ConfigurationItem</i>
	 * @return the value to be returned by the accessor
	 */
	public String getConfigurationItem();
	/**
	 * This is the accessor method for the value member <i>ConfigurationItem</i>
	 * @param value The value that the accessor assigns
	 */
	public void setConfigurationItem(String value);
	/**
	 * This is the accessor method for the value member <i>Contact</i>
	 * @return the value to be returned by the accessor
	 */
	public String getContact();
	/**
	 * This is the accessor method for the value member <i>Contact</i>
	 * @param value The value that the accessor assigns
	 */
	public void setContact(String value);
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
	 * This is the accessor method for the value member <i>Description</i>
	 * @return the value to be returned by the accessor
	 */
	public String getDescription();
	/**
	 * This is the accessor method for the value member <i>Description</i>
	 * @param value The value that the accessor assigns
	 */
	public void setDescription(String value);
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
	 * This is the accessor method for the value member <i>InitialImpact</i>
	 * @return the value to be returned by the accessor
	 */
	public String getInitialImpact();
	/**
	 * This is the accessor method for the value member <i>InitialImpact</i>
	 * @param value The value that the accessor assigns
	 */
	public void setInitialImpact(String value);
	/**
	 * This is the accessor method for the value member <i>ManagementArea</i>
	 * @return the value to be returned by the accessor
	 */
	public String getManagementArea();
	/**
	 * This is the accessor method for the value member <i>ManagementArea</i>
	 * @param value The value that the accessor assigns
	 */
	public void setManagementArea(String value);
	/**
	 * This is the accessor method for the value member <i>ProblemType</i>
	 * @return the value to be returned by the accessor
	 */
	public String getProblemType();
	/**
	 * This is the accessor method for the value member <i>ProblemType</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProblemType(String value);
	/**
	 * This is the accessor method for the value member <i>ProductType</i>
	 * @return the value to be returned by the accessor
	 */
	public String getProductType();
	/**
	 * This is the accessor method for the value member <i>ProductType</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProductType(String value);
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
	 * This is the accessor method for the value member <i>ServiceCategory</i>
	 * @return the value to be returned by the accessor
	 */
	public String getServiceCategory();
	/**
	 * This is the accessor method for the value member <i>ServiceCategory</i>
	 * @param value The value that the accessor assigns
	 */
	public void setServiceCategory(String value);
	/**
	 * This is the accessor method for the value member <i>ServiceGroup</i>
	 * @return the value to be returned by the accessor
	 */
	public String getServiceGroup();
	/**
	 * This is the accessor method for the value member <i>ServiceGroup</i>
	 * @param value The value that the accessor assigns
	 */
	public void setServiceGroup(String value);
	/**
	 * This is the accessor method for the value member <i>Severity</i>
	 * @return the value to be returned by the accessor
	 */
	public String getSeverity();
	/**
	 * This is the accessor method for the value member <i>Severity</i>
	 * @param value The value that the accessor assigns
	 */
	public void setSeverity(String value);
	/**
	 * This is the accessor method for the value member <i>Source</i>
	 * @return the value to be returned by the accessor
	 */
	public String getSource();
	/**
	 * This is the accessor method for the value member <i>Source</i>
	 * @param value The value that the accessor assigns
	 */
	public void setSource(String value);
	/**
	 * This is the accessor method for the value member <i>SubCategory</i>
	 * @return the value to be returned by the accessor
	 */
	public String getSubCategory();
	/**
	 * This is the accessor method for the value member <i>SubCategory</i>
	 * @param value The value that the accessor assigns
	 */
	public void setSubCategory(String value);
	/**
	 * This is the accessor method for the value member <i>TicketNotes</i>
	 * @return the value to be returned by the accessor
	 */
	public String getTicketNotes();
	/**
	 * This is the accessor method for the value member <i>TicketNotes</i>
	 * @param value The value that the accessor assigns
	 */
	public void setTicketNotes(String value);
	/**
	 * This is the accessor method for the value member <i>TicketType</i>
	 * @return the value to be returned by the accessor
	 */
	public String getTicketType();
	/**
	 * This is the accessor method for the value member <i>TicketType</i>
	 * @param value The value that the accessor assigns
	 */
	public void setTicketType(String value);
	/**
	 * This is the accessor method for the value member <i>TicketID</i>
	 * @return the value to be returned by the accessor
	 */
	public String getTicketID();
	/**
	 * This is the accessor method for the value member <i>TicketID</i>
	 * @param value The value that the accessor assigns
	 */
	public void setTicketID(String value);
	/**
	 * This is the accessor method for the value member <i>IsProcessed</i>
	 * @return the value to be returned by the accessor
	 */
	public boolean getIsProcessed();
	/**
	 * This is the accessor method for the value member <i>IsProcessed</i>
	 * @param value The value that the accessor assigns
	 */
	public void setIsProcessed(boolean value);
	/**
	 * This is the accessor method for the value member <i>ProcessingStart</i>
	 * @param calendar The value that the accessor assigns
	 */
	public void setProcessingStart(Calendar calendar);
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
	 * @return the value to be returned by the accessor
	 */
	public String getProcessingHost();
	/**
	 * This is the accessor method for the value member <i>ProcessingHost</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProcessingHost(String value);
	/**
	 * This is the accessor method for the value member <i>TicketStatus</i>
	 * @return the value to be returned by the accessor
	 */
	public String getTicketStatus();
	/**
	 * This is the accessor method for the value member <i>TicketStatus</i>
	 * @param value The value that the accessor assigns
	 */
	public void setTicketStatus(String value);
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
	 * This is the accessor method for the value member <i>CommaDelimitedTicketList</i>
	 * @return the value to be returned by the accessor
	 */
	public String getCommaDelimitedTicketList();
	/**
	 * This is the accessor method for the value member <i>CommaDelimitedTicketList</i>
	 * @param value The value that the accessor assigns
	 */
	public void setCommaDelimitedTicketList(String value);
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
	 * This is the accessor method for the value member <i>Hostname</i>
	 * @param hostname The value that the accessor assigns
	 */
	public void setHostname(String hostname);
	/**
	 * This is the accessor method for the value member <i>Hostname</i>
	 * @return the value to be returned by the accessor
	 */
	public String getHostname();

}
