package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

/**
 * Request to create an incident. It carries the description and classification members
 * (BriefDescription, Category, SubCategory, ProblemType, ProductType, IncidentDescription,
 * Severity, Priority, InitialImpact). It also carries the contact and ownership members (Contact,
 * Company, PrimaryAssignmentGroup, TicketOwner, Hostname, ExtAppKey). ManagementArea,
 * ServiceCategory, ServiceGroup, ConfigurationItem and TicketNotes follow, then the shared
 * processing members. IncidentID is a settable member like the rest. Nothing here requires any
 * member to be filled before use. Unlike the create-interaction request it has Hostname and the
 * service and configuration members, but no Source, ContactPhone or Recipient members.
 * IsProcessed, WasSuccessful and ReturnCode are primitives and read false or 0 when unset.
 */
public interface ICreateIncidentRequest extends IRequest {
	/**
	 * Sets a derived object's value from the argument object.
	 * Derived classes are <i>strongly recommended</i> to override this method, and call the superclass method
	 * to copy the inherited values.
	 * <b>Note</b>: Derived objects which have different types in their object heirarchy must either override
	 * getValue(), or setValue() so that the base class methods are not the default used.
	 * @param value the object to copy the values from
	 */
	public void setValue(ICreateIncidentRequest value);
	/**
	 * Second overload, taking any IRequest. Java picks between the two by the argument's
	 * compile-time type. An argument typed as ICreateIncidentRequest, or a bare null, selects the
	 * more specific overload above; anything typed only as IRequest selects this one.
	 */
	public void setValue(IRequest value);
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
	 * This is the accessor method for the value member <i>IncidentID</i>
	 * @param value The value that the accessor assigns
	 */
	public void setIncidentID(String value);
	/**
	 * This is the accessor method for the value member <i>IncidentID</i>
	 * @return the value to be returned by the accessor
	 */
	public String getIncidentID();
	/**
	 * This is the accessor method for the value member <i>IncidentDescription</i>
	 * @param value The value that the accessor assigns
	 */
	public void setIncidentDescription(String value);
	/**
	 * This is the accessor method for the value member <i>IncidentDescription</i>
	 * @return the value to be returned by the accessor
	 */
	public String getIncidentDescription();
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
	 * This is the accessor method for the value member <i>Hostname</i>
	 * @param value The value that the accessor assigns
	 */
	public void setHostname(String value);
	/**
	 * This is the accessor method for the value member <i>Hostname</i>
	 * @return the value to be returned by the accessor
	 */
	public String getHostname();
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
