/*
 * Stores update-incident requests in a relational table through Hibernate and offers static
 * finders, counters and writers over them. The two static blocks run in textual order. The first
 * picks a logger. The second builds every HQL string on the fully qualified class name, which
 * serves as the entity name, then logs through that logger. Each data method takes a session from
 * HibernateUtil, begins a transaction, runs one query or write and commits; on a RuntimeException
 * it rolls back and rethrows. insertOrUpdate and delete first call select, which commits its own
 * transaction, and then write in a second transaction.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractUpdateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * HibernateUpdateIncidentRequest
 *------------------------------------------------------------------
 * Used to convert incidents objects to their representation within a RDMS.
 *
 */
public class HibernateUpdateIncidentRequest extends AbstractUpdateIncidentRequest
{
	/**
	 * Serialization version ID.
	 */
	private static final long	serialVersionUID = 1210003482007L;


	//---------------------------------------------------------------------------------------------------------------------
    /**
	 * Get Weblogic Log4J Logger, falling back to a plain Log4j logger.
     */
	private static Logger	_log = null;
	/**
	 * This block runs before the query-building block below, so _log is already set when that
	 * block logs at its end. Putting the query block first would make its log call hit a null
	 * logger.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e)
		{
			// NoClassDefFoundError is an Error, not an Exception, so the catch for Exception below
			// would not see it. The JVM raises it when the WebLogic helper class is absent at run
			// time, and the code then falls back to a Log4j logger named after this class.
			_log = Logger.getLogger ( HibernateUpdateIncidentRequest.class );
			_log.warn ( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateUpdateIncidentRequest.class, e.getMessage() ) );
		}
		catch(Exception e)
		{
			// Any other exception from the helper gets the same class-named Log4j fallback and
			// warning.
			_log = Logger.getLogger ( HibernateUpdateIncidentRequest.class );
			_log.warn ( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateUpdateIncidentRequest.class, e.getMessage() ) );
		}
	}
	
	
	
	
    //---------------------------------------------------------------------------------------------------------------------
    /**
     * Reference to this class name.
     */
    public static final String HibernateClassName = HibernateUpdateIncidentRequest.class.getName();

    /**
     * Reflection object of this class.
     */
    public static final Class HibernateClass = HibernateUpdateIncidentRequest.class;
	
	
//---------------------------------------------------------------------------------------------------------------------
	
    /**
     * Query selecting all of the requests.
     */
    protected static String QuerySelectAll = null;
    /**
     * Query selecting the count of all requests.
     */
    protected static String QuerySelectAllCount = null;
    /**
     * Query selecting failed requests.
     */
    protected static String QueryFindAllFailed  = null;
    /**
     * Query finding all requests before a given date.
     */
    protected static String QueryFindAllBeforeDate = null;
    /**
     * Query finding all requests after a given date.
     */
    protected static String QueryFindAllAfterDate = null;
    /**
     * Query finding all requests between given dates.
     */
    protected static String QueryFindAllBetweenDates = null;
    /**
     * Query counting the number of requests after a given date.
     */
    protected static String QueryCountAfterDate = null;
    /**
     * Query counting the number of requests before a given date.
     */
    protected static String  QueryCountBeforeDate = null;
    /**
     * Query counting the number of requests between given dates.
     */
    protected static String  QueryCountBetweenDates = null;
    /**
     * Query counting requests before a given date, as separated by group.
     */
    protected static String QueryCountBeforeDateByGroup = null;
    /**
     * Query counting requests after a given date, as separated by group.
     */
    protected static String QueryCountAfterDateByGroup = null;
    /**
     * Query counting requests between given dates, as separated by group.
     */
    protected static String QueryCountBetweenDatesByGroup = null;
    
    
    //---------------------------------------------------------------------------------------------------------------------
    static
    {
        // HQL names an entity by its mapped class, so every query here targets this class's
        // mapping. For example, QuerySelectAll becomes "FROM " followed by the full class name.
        QuerySelectAll = String.format("FROM %s", HibernateClassName);
        
        StringBuilder query = new StringBuilder();
        query.append("SELECT count (*) FROM ");
        query.append(HibernateClassName);
        QuerySelectAllCount = query.toString();

        query = new StringBuilder();
        query.append("FROM ");
        query.append(HibernateClassName);
        // A request counts as failed when either processing timestamp is still NULL, covering both
        // never started and never finished. IsProcessed is not checked here.
        query.append(" c WHERE c.ProcessingStart IS NULL OR c.ProcessingFinish IS NULL");
        QueryFindAllFailed = query.toString();

        query = new StringBuilder();
        query.append("FROM ");
        query.append(HibernateClassName);
        // The date bounds are inclusive. A request whose RequestTime equals the given date matches
        // this query and the after-date query as well.
        query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
        QueryFindAllBeforeDate = query.toString();
        
        query = new StringBuilder();
        query.append("FROM ");
        query.append(HibernateClassName);
        query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
        QueryFindAllAfterDate = query.toString();

        query = new StringBuilder();
        query.append("FROM ");
        query.append(HibernateClassName);
        // Both bounds are inclusive, so start equal to end matches requests stamped at exactly
        // that instant. A start later than the end matches nothing.
        query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
        QueryFindAllBetweenDates = query.toString();

        query = new StringBuilder();
        query.append("SELECT count(*) FROM ");
        query.append(HibernateClassName);
        query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
        // The count queries repeat the finder filters under SELECT count(*). For the same date and
        // flag, countBeforeDate therefore equals the size of findAllBeforeDate's list.
        QueryCountBeforeDate = query.toString();

        query = new StringBuilder();
        query.append("SELECT count(*) FROM ");
        query.append(HibernateClassName);
        query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
        QueryCountAfterDate = query.toString();

        query = new StringBuilder();
        query.append("SELECT count(*) FROM ");
        query.append(HibernateClassName);
        query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
        QueryCountBetweenDates = query.toString();

        query = new StringBuilder();
        // The by-group counts have no IsProcessed filter, so processed and unprocessed requests
        // are counted together, with one result row per PrimaryAssignmentGroup value.
        query.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
        query.append(HibernateClassName);
        query.append(" c WHERE c.RequestTime <= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
        QueryCountBeforeDateByGroup = query.toString();

        query = new StringBuilder();
        query.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
        query.append(HibernateClassName);
        query.append(" c WHERE c.RequestTime >= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
        QueryCountAfterDateByGroup = query.toString();

        query = new StringBuilder();
        query.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
        query.append(HibernateClassName);
        query.append(" c WHERE c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime GROUP BY c.PrimaryAssignmentGroup");
        QueryCountBetweenDatesByGroup = query.toString();
        
        // Logged once, when the class is first initialized.
        _log.info ( "Initializing Finder queries for HibernateClass=" + HibernateClassName );
    }

    
//---------------------------------------------------------------------------------------------------------------------

    /**
     *  Creates an empty HibernateUpdateIncidentRequest with no parameters.
     */
    public HibernateUpdateIncidentRequest()
	{
		// The public no-argument constructor is what createNewObject's Class.newInstance call
		// uses, and what Hibernate uses to build loaded rows.
		;
	}


//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns all requests.
     */ 
	public static final List<IUpdateIncidentRequest> selectAll()
	{
		// query.list() returns an empty list rather than null for an empty table. list stays null
		// only if an exception escapes, and then it is never returned.
		List<IUpdateIncidentRequest>	list = null;
		Query	query = null;
		Session session = HibernateUtil.getCurrentSession();
		// The transaction opened here wraps only this one query. The same begin, commit and
		// rollback-on-RuntimeException shape repeats in every data method below.
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QuerySelectAll );
		
			// The unchecked cast holds because rows of this entity are
			// HibernateUpdateIncidentRequest instances, and select shows that type is assignable
			// to IUpdateIncidentRequest.
			list = (List<IUpdateIncidentRequest>)query.list(); 
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			// The isActive check avoids rolling back a transaction that already ended. Such a
			// rollback would throw and replace the original exception before it could be rethrown.
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}
	
	
	/**
	 * Counts all rows with no filter. HQL count(*) yields a Long, which is unboxed and narrowed to
	 * int; an empty table gives 0.
	 */
	public static final int selectCountAll()
	{
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{

	        // An aggregate count always returns exactly one row, so uniqueResult is not null here.
	        num_records = (int) ((Long) session.createQuery( QuerySelectAllCount ) .uniqueResult()).longValue();

			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return num_records;
	}	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns the request with the given identifier, or null if none exists.
     */ 
	public static final IUpdateIncidentRequest select ( String row_id )
	{
		// Checking isInfoEnabled first skips building the formatted message when INFO logging is
		// off.
		if ( _log.isInfoEnabled() )
			_log.info ( String.format("%s::select ( RowID=%s )", HibernateClassName, row_id ) );
		
		IUpdateIncidentRequest object = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			// session.get looks up by the mapped identifier and returns null when no row has it,
			// so row_id must be an identifier value. The cast narrows Hibernate's Object result.
			object = (HibernateUpdateIncidentRequest)session.get ( HibernateClass, row_id ) ;
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return object;
	}

//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Updates an existing request or inserts a new one.
     * 
     * @return true if an existing request was updated
     */ 
	public static final boolean insertOrUpdate ( IUpdateIncidentRequest object )
	{
		IUpdateIncidentRequest data = null;
		// object.getRequestID() is called without a null check on object, so a null argument
		// throws NullPointerException before any transaction starts. A null RequestID skips the
		// lookup and always leads to an insert.
		boolean was_update = false;
		Session session = null;
		Transaction tx = null;
		
		//
		// Check if object exists
		//
		if ( null != object.getRequestID() )
			data = select ( object.getRequestID() );
		
		//
		// Object Exists: Update
		//
		if ( null != data )
		{
			// The lookup already committed in select's own transaction, so this is a second
			// transaction. setValue copies the caller's fields onto the loaded instance, and
			// session.update writes that instance back. The caller's object is never handed to the
			// session in this branch.
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
			
				//
				// Copy values over
				//
				data.setValue(object);
			
				//
				// Update data
				//
				session.update  ( data );
			
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			
			// Set only after the commit succeeds, so a thrown exception never reports an update.
			was_update = true;
		}
		//
		// Object doesn't exist: Insert
		//
		else
		{
			// No stored row was found, or RequestID was null. save inserts the caller's object
			// itself as a new row.
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			
			try
			{
				//
				// Save data
				//
				session.save ( object );
				
				tx.commit();
			}
			catch(RuntimeException e)
			{
				// This branch checks wasCommitted and wasRolledBack instead of isActive. It also
				// closes the session, if still open, before rethrowing.
				if ( !tx.wasCommitted() && !tx.wasRolledBack() )
					tx.rollback();
				if ( session.isOpen() )
					session.close();
				throw e;
			}
			
			was_update = false;
		}
		
		return was_update;
	}
	
	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Deletes the stored request matching the given one.
     * 
     * @return true if a request was deleted
     */ 
	public static boolean delete ( IUpdateIncidentRequest object )
	{
		// A null object or a null RequestID skips the lookup and leaves data null. Both cases then
		// take the not-found branch without touching the database.
		IUpdateIncidentRequest data = null;
		Session session = null;
		Transaction tx = null;
		
		//
		// Check if object exists
		//
		if ( null != object && null != object.getRequestID() )
			data = select ( object.getRequestID() );
		
		//
		// Object Exists: Delete
		//
		if ( null != data )
		{
			// Deletes the instance freshly loaded by select rather than the caller's object, in a
			// second transaction after select's.
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
			
				//
				// Delete the object
				//
				session.delete ( data );
			
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
		}
		//
		// Object doesn't exist
		//
		else
		{
			// Reached for a null argument, a null RequestID, or an identifier with no stored row.
			// All three log the same error and return false.
			StringBuilder message = new StringBuilder();
			message.append ( HibernateUpdateIncidentRequest.class.getName() );
			message.append ( "::delete() - attempted to delete null object" );
			
			_log.error ( message.toString() );
			return false;
		}
		
		// Returned only after the delete has committed.
		return true;
	}

	
//---------------------------------------------------------------------------------------------------------------------
//
//	HIBERNATE SPECIFIC METHODS
//
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Creates a new, empty instance of this class, or null if that fails.
     */
	public static final IUpdateIncidentRequest createNewObject ()
	{
		// newInstance calls the public no-argument constructor. Either checked failure is logged
		// and falls through to the null return, so callers must check for null.
		Object object = null;
		
		try
		{
			object = HibernateClass.newInstance();
			
			return (IUpdateIncidentRequest)object;
		}
		catch(InstantiationException e)
		{
			_log.error ( "Could not instantiate class: " + HibernateClassName, e );
		}
		catch(IllegalAccessException e)
		{
			_log.error ("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e );
		}
		
		return null;
	}
	
	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns list of failed processed incidents
     * 
     * @return List of failed processed incidents
     */ 
	public static final List<IUpdateIncidentRequest> findAllFailed ()
	{
		List	list = null;
		Query	query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			// Takes no parameters; the failed-row condition is fixed in QueryFindAllFailed.
			query = session.createQuery ( QueryFindAllFailed );
		
			list = (List<IUpdateIncidentRequest>)query.list(); 
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}
	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns list of requests before a given date
     * 
     * @return List of requests
     */ 
	public static final List<IUpdateIncidentRequest> findAllBeforeDate ( Calendar date, boolean is_processed )
	{
		List	list = null;
		Query	query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QueryFindAllBeforeDate );
			// The names passed to setParameter must match the :IsProcessed and :RequestTime
			// placeholders in the query exactly. The Calendar is bound as the value compared
			// against RequestTime.
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "RequestTime", date );		
			list = (List<IUpdateIncidentRequest>)query.list(); 
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}


//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns list of requests after a given date
     * 
     * @return List of requests
     */ 
	public static final List<IUpdateIncidentRequest> findAllAfterDate ( Calendar date, boolean is_processed )
	{
		List	list = null;
		Query	query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QueryFindAllAfterDate );
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "RequestTime", date );		
			// A request stamped exactly at date is returned both here and by findAllBeforeDate for
			// the same flag.
			list = (List<IUpdateIncidentRequest>)query.list(); 
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}
	
	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns list of requests between given dates
     * 
     * @return List of requests
     */ 
	public static final List<IUpdateIncidentRequest> findAllBetweenDates ( Calendar start_date, Calendar end_date, boolean is_processed )
	{
		List	list = null;
		Query	query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QueryFindAllBetweenDates );
			query.setParameter ( "IsProcessed", is_processed );
			// StartTime and EndTime bind the two inclusive bounds. Swapping the arguments gives an
			// empty list, not an error.
			query.setParameter ( "StartTime", start_date );		
			query.setParameter ( "EndTime", end_date );		
			list = (List<IUpdateIncidentRequest>)query.list(); 
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}

//---------------------------------------------------------------------------------------------------------------------
    /** 
     *  Returns count of requests before a given date
     * 
     * @return Count of requests
     */ 
	public static final int countBeforeDate ( Calendar date, boolean is_processed )
	{
		Query	query = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{

			query = session.createQuery ( QueryCountBeforeDate );
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "RequestTime", date );		
	        // count(*) comes back as a Long. For example, three matching rows give Long 3,
	        // returned as int 3.
	        num_records = (int) ((Long) query.uniqueResult()).longValue();  
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return num_records;
	}
	
	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns count of requests after a given date
     * 
     * @return Count of requests
     */ 
	public static final int countAfterDate ( Calendar date, boolean is_processed )
	{
		Query	query = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{

			query = session.createQuery ( QueryCountAfterDate );
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "RequestTime", date );		
	        // Because both bounds are inclusive, a request stamped exactly at date is counted here
	        // and by countBeforeDate. The two counts for the same date and flag can therefore sum
	        // to more than the number of matching rows.
	        num_records = (int) ((Long) query.uniqueResult()).longValue();  
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return num_records;
	}

	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns count of requests between given dates
     * 
     * @return Count of requests
     */ 
	public static final int countBetweenDates ( Calendar start_date, Calendar end_date, boolean is_processed )
	{
		Query	query = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{

			query = session.createQuery ( QueryCountBetweenDates );
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "StartTime", start_date );
			query.setParameter ( "EndTime", end_date );		
		
	        // Returns 0 when start_date is later than end_date, since no RequestTime can satisfy
	        // both bounds.
	        num_records = (int) ((Long) query.uniqueResult()).longValue();  
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return num_records;
	}

	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns count of requests before a given date, as separated by group
     * 
     * @return Count of requests, as separated by group
     */ 
	public static final List countBeforeDateByGroup ( Calendar date )
	{
		List	list = null;
		Query	query = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QueryCountBeforeDateByGroup );
			query.setParameter ( "RequestTime", date );		
			// The query selects two values, so each element is an Object[] holding the
			// PrimaryAssignmentGroup value and its Long count. A group with no requests in range
			// has no element rather than a zero.
			list = query.list(); 
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}
	
	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns count of requests after a given date, as separated by group
     * 
     * @return Count of requests, as separated by group
     */ 
	public static final List countAfterDateByGroup ( Calendar date )
	{
		List	list = null;
		Query	query = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QueryCountAfterDateByGroup );
			query.setParameter ( "RequestTime", date );		
			// Same row shape as countBeforeDateByGroup, with the inclusive lower bound at date.
			list = query.list(); 
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}

	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns count of requests between given dates, as separated by group
     * 
     * @return Count of requests, as separated by group
     */ 
	public static final List countBetweenDatesByGroup ( Calendar start_date, Calendar end_date )
	{
		List	list = null;
		Query	query = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QueryCountBetweenDatesByGroup );
			query.setParameter ( "StartTime", start_date );
			query.setParameter ( "EndTime", end_date );		
			// Same row shape as the other by-group counts, limited to the inclusive range from
			// start_date to end_date.
			list = query.list(); 
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}
	
	
}
