package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.common.MessageType;
import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;

import java.math.BigDecimal;
import java.util.TimeZone;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Flat result built from either an incident or an interaction response. Status, message, messages
 * and return code are always copied; the remaining fields only when the return code is 0, so
 * otherwise they stay null.
 */
public class TicketResponse extends BaseResponse {
    static private Logger _log = null;

    static {
        // Outside the WebLogic server the helper class is missing, which shows up as
        // NoClassDefFoundError, an Error rather than an Exception, so it needs its own catch. Both
        // paths fall back to a per-class Log4j logger. Any other Error still fails class
        // initialisation.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError e) {
            _log = Logger.getLogger(TicketResponse.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", TicketResponse.class, e.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(TicketResponse.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", TicketResponse.class, e.getMessage()));
        }
    }

    private MessagesType messages;
    private String message;
    private StatusType status;
    private BigDecimal returnCode;

    private String id;
    private String urgency;
    private String contact;
    private String contactName;
    private String owner;
    private String category;
    private String subcategory;
    private String productType;
    private String problemType;

    private String extAppKey;
    private String impact;
    private String resolutionCatTier3;
    private String resolution;

    private String ticketStatus;

    private String openedDate;
    private String closedDate;

    private String openedBy;
    private String updatedBy;
    private String closedBy;

    private String briefDescription;
    private String description;

    private String alertStatus;
    private String assignmentGroup;
    private String assignee;
    private String source;
    private String[] ciKey;
    private String[] ticketNotes;

    // interaction only fields
    private String recipientId;
    /**
     * recipientId, declared above, is set by neither constructor; only setRecipientId fills it.
     */
    private String recipientPhone;
    private String recipientDeskNo;
    private String recipientName;
    private String recipientFullName;
    private String contactPhone;

    private String contactLocation;
    private String recipientLocation;

    private String ticketType;

    private String hostname;

    private String[] journalUpdates;

    /**
     * Leaves returnCode null, so setReturnCode must run before getReturnCode is called.
     */
    public TicketResponse () {
        super();
    }

    /**
     * The four status fields are copied before the success check because getReturnCode reads the
     * value just set. Only this path fills hostname, alert status, assignment group, assignee, CI
     * keys, ticket notes and brief description.
     */
    public TicketResponse(IncidentResponse response) {
        setMessages(response.getSCMessages());
        setMessage(response.getMessage());
        setStatus(response.getSCStatus());
        setReturnCode(response.getSCReturnCode());
        // On a non-zero code every ticket field below stays null; callers get only status, message
        // and messages.
        if (getReturnCode() == 0) {     // 0 means 'Success'
            setId(response.getId());
            setCategory(response.getCategory());
            setProductType(response.getProductType());
            setProblemType(response.getProblemType());

            setOpenedBy(response.getOpenedBy());
            setUpdatedBy(response.getUpdateBy());
            setResolution(response.getResolution());
            setClosedBy(response.getClosedBy());

            // contact receives the source's contact name value, while contactName below holds the
            // display name built from first and last name.
            setContact(response.getContactName());
            // Joins first and last name with one space, e.g. "Ann" and "Lee" give "Ann Lee". A
            // null part appears as the text "null".
            setContactName(response.getContactFirstName() + ' ' + response.getContactLastName());
            setTicketStatus(response.getTicketStatus());
            setOwner(response.getOwner());
            setImpact(response.getImpact());
            setResolutionCatTier3(response.getResolutionCatTier3());
            setSubcategory(response.getSubcategory());
            setSource(response.getSource());
            setUrgency(response.getUrgency());
            setAssignmentGroup(response.getAssignmentGroup());
            setAssignee(response.getAssignee());
            setHostname(response.getHostname());
            setBriefDescription(response.getBriefDescription());
            setAlertStatus(response.getAlertStatus());
            setCiKey(response.getCIKey());
            setTicketNotes(response.getTicketNotes());
            setDescription(response.getDescription());
            setOpenedDate(response.getOpenDate());
            setJournalUpdates(response.getJournalUpdatesStrings());
            setClosedDate(response.getClosedDate());

            setExtAppKey(response.getExtAppKey());
            setTicketType(response.getTicketType());
        }
    }

    /**
     * Same status-first handling as the incident constructor. Only this path fills the recipient
     * fields, contact phone and both location fields.
     */
    public TicketResponse(InteractionResponse response) {
        setMessages(response.getSCMessages());
        setMessage(response.getMessage());
        setStatus(response.getSCStatus());
        setReturnCode(response.getSCReturnCode());
        if (getReturnCode() == 0) {     // 0 means 'Success'
            setId(response.getId());
            setCategory(response.getCategory());
            setProductType(response.getProductType());
            setProblemType(response.getProblemType());

            setOpenedBy(response.getOpenedBy());
            setUpdatedBy(response.getUpdateBy());
            setResolution(response.getResolution());
            setClosedBy(response.getClosedBy());

            setContact(response.getContactName());
            // Unlike the incident path, the full name comes ready-made from the source.
            setContactName(response.getContactFullName());
            setTicketStatus(response.getTicketStatus());
            setOwner(response.getOwner());
            setImpact(response.getImpact());
            setResolutionCatTier3(response.getResolutionCatTier3());
            setResolution(response.getResolution());
            setSubcategory(response.getSubcategory());
            setSource(response.getSource());
            setUrgency(response.getUrgency());
            setDescription(response.getDescription());
            setOpenedDate(response.getOpenDate());
            setClosedDate(response.getClosedDate());

            setRecipientName(response.getRecipientName());
            // Joins recipient first and last name with one space; a null part appears as the text
            // "null".
            setRecipientFullName(response.getRecipientFirstName() + ' ' + response.getRecipientLastName());
            setContactPhone(response.getContactPhone());
            setRecipientPhone(response.getRecipientPhone());
            setRecipientDeskNo(response.getRecipientDeskNo());
            setExtAppKey(response.getExtAppKey());
            setTicketType(response.getTicketType());
            setContactLocation(response.getContactLocation());
            setJournalUpdates(response.getJournalUpdatesStrings());

            setRecipientLocation(response.getRecipientLocation());
        }

    }

    public void setMessages(MessagesType messages) {
        this.messages = messages;
    }

    public void setStatus(StatusType status) {
        this.status = status;
    }

    public void setReturnCode(BigDecimal returnCode) {
        this.returnCode = returnCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the status as text, or null when none was set; getSCStatus gives the raw value.
     */
    public String getStatus() {
        return (null != status ? status.toString() : null);
    }

    /**
     * Throws NullPointerException while returnCode is still null. BigDecimal.intValue drops any
     * fraction, so a code of 0.5 reads as 0 and takes the success branch in the constructors.
     */
    public int getReturnCode() {
        return returnCode.intValue();
    }

    public String getMessage() {
        return this.message;
    }

    public StatusType getSCStatus() {
        return this.status;
    }

    public MessagesType getSCMessages() {
        return this.messages;
    }

    public BigDecimal getSCReturnCode() {
        return this.returnCode;
    }

    /**
     * Appends each message's toString with no separator, e.g. messages "A" and "B" give "AB".
     * Returns null when no messages object or no message array was set, and an empty string for an
     * empty array.
     */
    public String getMessages() {
        if (this.messages != null) {
            MessageType[] msgs = this.messages.getMessage();
            if (msgs != null) {
                StringBuilder message = new StringBuilder();
                for (int i = 0; i < msgs.length; i++) {
                    message.append(msgs[i].toString());
                }
                return message.toString();
            }
        }
        return null;
    }

    /**
     * @return the alertStatus
     */
    public String getAlertStatus() {
        return this.alertStatus;
    }

    /**
     * @param alertStatus the alertStatus to set
     */
    public void setAlertStatus(String alertStatus) {
        this.alertStatus = alertStatus;
    }

    /**
     * @return the assignee
     */
    public String getAssignee() {
        return this.assignee;
    }

    /**
     * @param assignee the assignee to set
     */
    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    /**
     * @return the assignmentGroup
     */
    public String getAssignmentGroup() {
        return this.assignmentGroup;
    }

    /**
     * @param assignmentGroup the assignmentGroup to set
     */
    public void setAssignmentGroup(String assignmentGroup) {
        this.assignmentGroup = assignmentGroup;
    }

    /**
     * @return the briefDescription
     */
    public String getBriefDescription() {
        return this.briefDescription;
    }

    /**
     * @param briefDescription the briefDescription to set
     */
    public void setBriefDescription(String briefDescription) {
        this.briefDescription = briefDescription;
    }

    /**
     * @return the category
     */
    public String getCategory() {
        return this.category;
    }

    /**
     * @param category the category to set
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @return the ciKey
     */
    public String[] getCiKey() {
        return this.ciKey;
    }

    /**
     * @param ciKey the ciKey to set
     */
    public void setCiKey(String[] ciKey) {
        // Stores the caller's array itself, so later changes to it show through this object.
        this.ciKey = ciKey;
    }

    /**
     * @return the closedDate
     */
    public String getClosedDate() {
        return this.closedDate;
    }

    /**
     * @param closeDate the closedDate to set
     */
    public void setClosedDate(String closeDate) {
        this.closedDate = closeDate;
    }

    /**
     * @return the closedBy
     */
    public String getClosedBy() {
        return this.closedBy;
    }

    /**
     * @param closedBy the closedBy to set
     */
    public void setClosedBy(String closedBy) {
        this.closedBy = closedBy;
    }

    /**
     * @return the contact
     */
    public String getContact() {
        return this.contact;
    }

    /**
     * @param contact the contact to set
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * @return the contactName
     */
    public String getContactName() {
        return this.contactName;
    }

    /**
     * @param contactName the contactName to set
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * @return the contactPhone
     */
    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * @param contactPhone the contactPhone to set
     */
    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * @return the extAppKey
     */
    public String getExtAppKey() {
        return this.extAppKey;
    }

    /**
     * @param extAppKey the extAppKey to set
     */
    public void setExtAppKey(String extAppKey) {
        this.extAppKey = extAppKey;
    }

    /**
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the impact
     */
    public String getImpact() {
        return this.impact;
    }

    /**
     * @param impact the impact to set
     */
    public void setImpact(String impact) {
        this.impact = impact;
    }

    /**
     * @return the openedDate
     */
    public String getOpenedDate() {
        return openedDate;
    }

    /**
     * @param openDate the openedDate to set
     */
    public void setOpenedDate(String openDate) {
        this.openedDate = openDate;
    }

    /**
     * @return the openedBy
     */
    public String getOpenedBy() {
        return this.openedBy;
    }

    /**
     * @param openedBy the openedBy to set
     */
    public void setOpenedBy(String openedBy) {
        this.openedBy = openedBy;
    }

    /**
     * @return the owner
     */
    public String getOwner() {
        return this.owner;
    }

    /**
     * @param owner the owner to set
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * @return the problemType
     */
    public String getProblemType() {
        return this.problemType;
    }

    /**
     * @param problemType the problemType to set
     */
    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    /**
     * @return the productType
     */
    public String getProductType() {
        return this.productType;
    }

    /**
     * @param productType the productType to set
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * @return the recipientDeskNo
     */
    public String getRecipientDeskNo() {
        return this.recipientDeskNo;
    }

    /**
     * @param recipientDeskNo the recipientDeskNo to set
     */
    public void setRecipientDeskNo(String recipientDeskNo) {
        this.recipientDeskNo = recipientDeskNo;
    }

    /**
     * @return the recipientId
     */
    public String getRecipientId() {
        return this.recipientId;
    }

    /**
     * @param recipientId the recipientId to set
     */
    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    /**
     * @return the recipientName
     */
    public String getRecipientName() {
        return recipientName;
    }

    /**
     * @param recipientName the recipientName to set
     */
    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    /**
     * @return the recipientPhone
     */
    public String getRecipientPhone() {
        return this.recipientPhone;
    }

    /**
     * @param recipientPhone the recipientPhone to set
     */
    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    /**
     * @return the resolutionCatTier3
     */
    public String getResolutionCatTier3() {
        return this.resolutionCatTier3;
    }

    /**
     * @param resolutionCatTier3 the resolutionCatTier3 to set
     */
    public void setResolutionCatTier3(String resolutionCatTier3) {
        this.resolutionCatTier3 = resolutionCatTier3;
    }

    /**
     * @return the source
     */
    public String getSource() {
        return this.source;
    }

    /**
     * @param source the source to set
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @return the subcategory
     */
    public String getSubcategory() {
        return this.subcategory;
    }

    /**
     * @param subcategory the subcategory to set
     */
    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * @return the ticketNotes
     */
    public String[] getTicketNotes() {
        return this.ticketNotes;
    }

    /**
     * @param ticketNotes the ticketNotes to set
     */
    public void setTicketNotes(String[] ticketNotes) {
        // Stores the caller's array itself, so later changes to it show through this object.
        this.ticketNotes = ticketNotes;
    }

    /**
     * @return the ticketStatus
     */
    public String getTicketStatus() {
        return this.ticketStatus;
    }

    /**
     * @param ticketStatus the ticketStatus to set
     */
    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    /**
     * @return the updatedBy
     */
    public String getUpdatedBy() {
        return this.updatedBy;
    }

    /**
     * @param updatedBy the updatedBy to set
     */
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * @return the urgency
     */
    public String getUrgency() {
        return this.urgency;
    }

    /**
     * @param urgency the urgency to set
     */
    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    /**
     * @return the resolution
     */
    public String getResolution() {
        return this.resolution;
    }

    /**
     * @param resolution the resolution to set
     */
    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Always GMT; the date fields are held as strings and are not converted here.
     */
    public TimeZone getTimezone() {
        return TimeZone.getTimeZone(this.getTimezoneString());
    }

    public String getTimezoneString() {
        return "GMT";
    }

    public String[] getJournalUpdates() {
        return this.journalUpdates;
    }

    public void setJournalUpdates(String[] journalUpdates) {
        // Stores the caller's array itself, so later changes to it show through this object.
        this.journalUpdates = journalUpdates;
    }

    /**
     * @return the recipientFullName
     */
    public String getRecipientFullName() {
        return recipientFullName;
    }

    /**
     * @param recipientFullName the recipientFullName to set
     */
    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    /**
     * @return the ticketType
     */
    public String getTicketType() {
        return ticketType;
    }

    /**
     * @param ticketType the ticketType to set
     */
    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    /**
     * @return the contactLocation
     */
    public String getContactLocation() {
        return contactLocation;
    }

    /**
     * @param contactLocation the contactLocation to set
     */
    public void setContactLocation(String contactLocation) {
        this.contactLocation = contactLocation;
    }

    /**
     * @return the recipientLocation
     */
    public String getRecipientLocation() {
        return recipientLocation;
    }

    /**
     * @param recipientLocation the recipientLocation to set
     */
    public void setRecipientLocation(String recipientLocation) {
        this.recipientLocation = recipientLocation;
    }

    /**
     * @return the hostname
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * @param hostName the hostname to set
     */
    public void setHostname(String hostName) {
        this.hostname = hostName;
    }

}
