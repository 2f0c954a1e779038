package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

/**
 * Same members as the close-incident request, but keyed by InteractionID instead of IncidentID. It
 * declares no setValue overload of its own. IsProcessed, WasSuccessful and ReturnCode are
 * primitives and read false or 0 when unset. The String and Calendar members may be null.
 */
public interface ICloseInteractionRequest extends IRequest {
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
