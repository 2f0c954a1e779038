package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

/**
 * Request to close a ticket identified by TicketID, with CloseCode and Resolution. It adds
 * TicketStatus to the processing members shared with the other close requests. Like the
 * close-incident request, it has a setValue overload taking this same type, which an argument
 * typed only as IRequest does not select. The boolean and int members are primitives and cannot be
 * null; the String and Calendar members can.
 */
public interface ICloseTicketRequest extends IRequest {
	/**
	 * Sets a derived object's value from the argument object.
	 * Derived classes are <i>strongly recommended</i> to override this method, and call the superclass method
	 * to copy the inherited values.
	 * <b>Note</b>: Derived objects which have different types in their object heirarchy must either override
	 * getValue(), or setValue() so that the base class methods are not the default used.
	 * @param value the object to copy the values from
	 */
	public void setValue(ICloseTicketRequest value);
	/**
	 * This is the accessor method for the value member <i>TicketID</i>
	 * @param value The value that the accessor assigns
	 */
	public void setTicketID(String value);
	/**
	 * This is the accessor method for the value member <i>TicketID</i>
	 * @return the value to be returned by the accessor
	 */
	public String getTicketID();
	/**
	 * This is the accessor method for the value member <i>CloseCode</i>
	 * @param value The value that the accessor assigns
	 */
	public void setCloseCode(String value);
	/**
	 * This is the accessor method for the value member <i>CloseCode</i>
	 * @return the value to be returned by the accessor
	 */
	public String getCloseCode();
	/**
	 * This is the accessor method for the value member <i>Resolution</i>
	 * @param value The value that the accessor assigns
	 */
	public void setResolution(String value);
	/**
	 * This is the accessor method for the value member <i>Resolution</i>
	 * @return the value to be returned by the accessor
	 */
	public String getResolution();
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
	 * This is the accessor method for the value member <i>TicketStatus</i>
	 * @param value The value that the accessor assigns
	 */
	public void setTicketStatus(String value);
	/**
	 * This is the accessor method for the value member <i>TicketStatus</i>
	 * @return the value to be returned by the accessor
	 */
	public String getTicketStatus();
	/**
	 * This is the accessor method for the value member <i>ProcessedResponse</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProcessedResponse(String value);
	/**
	 * This is the accessor method for the value member <i>ProcessedResponse</i>
	 * @return the value to be returned by the accessor
	 */
	public String getProcessedResponse();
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
