/*
 * Stores historical update-incident requests in a relational table through Hibernate, with static
 * finders and an insert-or-update writer. As in the live class, the logger block runs first and
 * the query block then builds HQL on the fully qualified class name and logs. selectByRequestID
 * matches RequestID with an HQL query rather than session.get, so it can see several rows and
 * returns the first. insertOrUpdate uses that lookup, while select still looks up by the mapped
 * identifier. Each data method wraps one query or write in its own transaction from
 * HibernateUtil's session, rolling back and rethrowing on a RuntimeException.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractUpdateIncidentRequestHistorical;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * HibernateUpdateIncidentRequestHistorical
 *------------------------------------------------------------------
 * Used to convert incidents objects to their representation within a RDMS.
 *
 */
public class HibernateUpdateIncidentRequestHistorical extends AbstractUpdateIncidentRequestHistorical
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
	 * Must stay before the query block, which logs through _log when it finishes. A missing
	 * WebLogic helper class (NoClassDefFoundError) or any other exception falls back to a Log4j
	 * logger named after this class.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e)
		{
			_log = Logger.getLogger ( HibernateUpdateIncidentRequestHistorical.class );
			_log.warn ( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateUpdateIncidentRequestHistorical.class, e.getMessage() ) );
		}
		catch(Exception e)
		{
			_log = Logger.getLogger ( HibernateUpdateIncidentRequestHistorical.class );
			_log.warn ( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateUpdateIncidentRequestHistorical.class, e.getMessage() ) );
		}
	}
	
	
	
	
    //---------------------------------------------------------------------------------------------------------------------
    /**
     * Reference to this class name.
     */
    public static final String HibernateClassName = HibernateUpdateIncidentRequestHistorical.class.getName();

    /**
     * Reflection object of this class.
     */
    public static final Class HibernateClass = HibernateUpdateIncidentRequestHistorical.class;
	
	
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
     * Filters on the RequestID property with HQL, so it can return more than one row. It is read
     * only by selectByRequestID.
     */
    protected static String QuerySelectByRequestID = null;
    
    /**
     * These use the same filters and inclusive bounds as the live class's finders, applied to this
     * entity. This class defines no count-by-date or by-group queries.
     */
    protected static String QueryFindAllBeforeDate = null;
    protected static String QueryFindAllAfterDate = null;
    protected static String QueryFindAllBetweenDates = null;
    
    
    //---------------------------------------------------------------------------------------------------------------------
    static
    {
        QuerySelectAll = String.format("FROM %s", HibernateClassName);
        
        StringBuilder query = new StringBuilder();
        query.append("SELECT count (*) FROM ");
        query.append(HibernateClassName);
        QuerySelectAllCount = query.toString();

        query = new StringBuilder();
        query.append("FROM ");
        query.append(HibernateClassName);
        // The :RequestID placeholder is bound in selectByRequestID.
        query.append(" c WHERE c.RequestID=:RequestID");
        QuerySelectByRequestID = query.toString();

        query = new StringBuilder();
        query.append("FROM ");
        query.append(HibernateClassName);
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
        query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
        QueryFindAllBetweenDates = query.toString();

        
        
        _log.info ( "Initializing Finder queries for HibernateClass=" + HibernateClassName );
    }

    
//---------------------------------------------------------------------------------------------------------------------

    /**
     *  Creates an empty HibernateUpdateIncidentRequestHistorical with no parameters.
     */
    public HibernateUpdateIncidentRequestHistorical()
	{
		// The public no-argument constructor is what createNewObject's Class.newInstance call
		// uses, and what Hibernate uses to build loaded rows.
		;
	}


//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns all historical requests.
     */ 
	public static final List<IUpdateIncidentRequest> selectAll()
	{
		List<IUpdateIncidentRequest>	list = null;
		Query	query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QuerySelectAll );
		
			// An empty table yields an empty list, not null.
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
	
	
	public static final int selectCountAll()
	{
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{

	        // HQL count(*) yields a single Long, which is narrowed to int; an empty table gives 0.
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
		if ( _log.isInfoEnabled() )
			_log.info ( String.format("%s::select ( RowID=%s )", HibernateClassName, row_id ) );
		
		IUpdateIncidentRequest object = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			// Looks up by the mapped identifier and returns null when no row has it. Unlike
			// insertOrUpdate, this does not search by RequestID.
			object = (HibernateUpdateIncidentRequestHistorical)session.get ( HibernateClass, row_id ) ;
		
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
		// throws NullPointerException. A null RequestID skips the lookup and always leads to an
		// insert.
		boolean was_update = false;
		Session session = null;
		Transaction tx = null;
		
		//
		// Check if object exists
		//
		if ( null != object.getRequestID() )
			data = selectByRequestID ( object.getRequestID() );
		
		//
		// Object Exists: Update
		//
		if ( null != data )
		{
			// The lookup ran and committed in selectByRequestID's transaction; this is a second
			// one. When several rows share the RequestID, only the first one returned receives the
			// caller's values through setValue and update.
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
			
			was_update = true;
		}
		//
		// Object doesn't exist: Insert
		//
		else
		{
			// save inserts the caller's object as a new row. Unlike the live class, the rollback
			// here checks isActive and does not close the session.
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
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			
			was_update = false;
		}
		
		return was_update;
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
		Object object = null;
		
		try
		{
			// newInstance calls the public no-argument constructor. On either checked failure the
			// error is logged and the method returns null.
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
	
	
	
	/**
	 *  Returns the first request with the given RequestID, or null if none exists.
	 */
	public static final IUpdateIncidentRequest selectByRequestID ( String request_id )
	{
		// Runs inside its own transaction. insertOrUpdate relies on that transaction ending before
		// it opens the next one.
		List	list = null;
		Query	query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QuerySelectByRequestID );
			query.setParameter ( "RequestID", request_id );
		
			list = (List<IUpdateIncidentRequest>)query.list(); 
		
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		// list is non-null here, because query.list() either returned a list or the exception was
		// rethrown.
		if ( list.size() == 1 )
			return (IUpdateIncidentRequest)list.get(0);
		else if ( list.size() > 1 )
		{
			// Several rows share the RequestID, and the first in query order is returned. With no
			// ORDER BY, that is whichever row the database yields first.
			_log.warn ( "HibernateUpdateIncidentRequestHistorical::selectByRequestID() - Multiple rows found for RequestID=" + request_id + ", returning first result" );
			return (IUpdateIncidentRequest)list.get(0);
		}
		
		// An empty result, meaning no row has this RequestID, gives null, so insertOrUpdate takes
		// its insert branch.
		return null;
	}

	
//---------------------------------------------------------------------------------------------------------------------

    /** 
     *  Returns list of requests before a given date
     * 
     * @return List of requests
     */ 
	public static final List<IUpdateIncidentRequest> findAllHistoricalBeforeDate ( Calendar date, boolean is_processed )
	{
		List	list = null;
		Query	query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QueryFindAllBeforeDate );
			query.setParameter ( "IsProcessed", is_processed );
			// The Calendar is compared inclusively against RequestTime, so a request stamped
			// exactly at date is included.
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
	public static final List<IUpdateIncidentRequest> findAllHistoricalAfterDate ( Calendar date, boolean is_processed )
	{
		List	list = null;
		Query	query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QueryFindAllAfterDate );
			query.setParameter ( "IsProcessed", is_processed );
			// A request stamped exactly at date is returned both here and by
			// findAllHistoricalBeforeDate for the same flag.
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
     *  Returns list of requests between given dates
     * 
     * @return List of requests
     */ 
	public static final List<IUpdateIncidentRequest> findAllHistoricalBetweenDates ( Calendar start_date, Calendar end_date, boolean is_processed )
	{
		List	list = null;
		Query	query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery ( QueryFindAllBetweenDates );
			query.setParameter ( "IsProcessed", is_processed );
			// Both bounds are inclusive. A start later than the end yields an empty list.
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

	
}
