/*
 * Extends IRequest with the search inputs for an incident retrieval. The filters are assignment
 * group, category, subcategory, contact, impact, problem and product type, incident status and
 * type, a free query, an external application key and an incident ID list. Every field is a
 * String, including the ID list, so this contract fixes no separator or format. A processed
 * response string sits alongside these fields to carry a result.
 */
package com.telravel.gss.peregrine.persistence;

/*
 * Describes the parameters used to set up a RetrieveIncidentRequest.
 */
public interface IRetrieveIncidentRequest extends IRequest
{
    public String getAssignmentGroup();
    public void setAssignmentGroup ( String assignmentGroup );

    public String getCategory();
    public void setCategory ( String category );

    public String getContact();
    public void setContact ( String contact );

    public String getExtAppKey();
    public void setExtAppKey ( String value );

    public String getImpact();
    public void setImpact ( String impact );

    public String getProblemType();
    public void setProblemType ( String problemType );

    public String getProductType();
    public void setProductType ( String productType );

    public String getQuery();
    public void setQuery ( String query );

    public String getSubcategory();
    public void setSubcategory ( String category );

    /**
     * The ID list is one String rather than a collection.
     */
    public String getIncidentIDList ();
    public void setIncidentIDList ( String value );

    public String getIncidentStatus ();
    public void setIncidentStatus ( String value );

    public String getIncidentType ();
    public void setIncidentType ( String value );

    public String getProcessedResponse ();
    public void setProcessedResponse ( String value );
}
