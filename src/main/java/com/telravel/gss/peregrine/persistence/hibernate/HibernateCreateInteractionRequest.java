package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class is the implementation of ICreateInteractionRequest to store and
 * retrieve records using Hibernate.
 * <p>
 * This object is able to perform both queries and insert/update/delete
 * statements. It is most suitable to extend this object to implement additional
 * queries as specific to the accessed data (xsdbean version attribute).
 * 
 */
public class HibernateCreateInteractionRequest extends AbstractCreateInteractionRequest
{
	private static final long	serialVersionUID	= 1210003482006L;
	private static Logger		_log				= null;
	/**
	 * This block must stay above the query block, because that block logs through _log when it
	 * finishes.
	 */
	static
	{
		try
		{
			// The WebLogic server logger is tried first. NoClassDefFoundError is an Error, not an
			// Exception, so it needs its own catch to fall back to Log4j when the WebLogic classes
			// are not on the classpath.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError ncdfe)
		{
			// Default to Apache Log4j
			_log = Logger.getLogger(HibernateCreateInteractionRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateCreateInteractionRequest.class, ncdfe.getMessage()));
		}
		catch (Exception e)
		{
			// Default to Apache Log4j
			_log = Logger.getLogger(HibernateCreateInteractionRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateCreateInteractionRequest.class, e.getMessage()));
		}
	}

	public static final String	HibernateClassName	= HibernateCreateInteractionRequest.class.getName();
	public static final Class	HibernateClass		= HibernateCreateInteractionRequest.class;

	///+++++ Finder Queries
	protected static String QuerySelectAll = null;
	
	protected static String QuerySelectAllCount = null;
	
	protected static String QueryFindAllFailed = null;

	protected static String QueryFindAllBeforeDate = null;

	protected static String QueryFindAllAfterDate = null;	

	protected static String QueryFindAllBetweenDates = null;	
	
	protected static String QueryCountBeforeDate = null;

	protected static String QueryCountAfterDate = null;	
	
	protected static String QueryCountBetweenDates = null;	
	
	protected static String QueryCountBeforeDateByGroup = null;
	
	protected static String QueryCountAfterDateByGroup = null;	
	
	protected static String QueryCountBetweenDatesByGroup = null;		
	
	/**
	 * This block relies on _log from the block above and on HibernateClassName, so both must be
	 * declared and set earlier in the file. The named parameters in these strings (:IsProcessed,
	 * :RequestTime, :StartTime, :EndTime) must match the names passed to setParameter in the
	 * finders below.
	 */
	static
	{
		QuerySelectAll = String.format("FROM %s", HibernateClassName);
		
		// Counts all rows for this type
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT count (*) FROM ");
		sb.append(HibernateClassName);
		QuerySelectAllCount = sb.toString();
		
		sb = new StringBuilder();
		sb.append("FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.ProcessingStart IS NULL OR c.ProcessingFinish IS NULL");
		QueryFindAllFailed = sb.toString();		
		
		sb = new StringBuilder();
		sb.append("FROM ");
		sb.append(HibernateClassName);
		// Both date bounds are inclusive. A row whose RequestTime equals the given date matches
		// the before query and the after query, so for the same date and flag, countBeforeDate
		// plus countAfterDate counts that row twice.
		sb.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
		QueryFindAllBeforeDate = sb.toString();		
		
		sb = new StringBuilder();
		sb.append("FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
		QueryFindAllAfterDate = sb.toString();				

		sb = new StringBuilder();
		sb.append("FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
		QueryFindAllBetweenDates = sb.toString();	
		
		sb = new StringBuilder();
		sb.append("SELECT count(*) FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
		QueryCountBeforeDate = sb.toString();		
		
		sb = new StringBuilder();
		sb.append("SELECT count(*) FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
		QueryCountAfterDate = sb.toString();				

		sb = new StringBuilder();
		sb.append("SELECT count(*) FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
		QueryCountBetweenDates = sb.toString();			
				
		sb = new StringBuilder();
		// Only the between-dates grouped query filters on IsProcessed. The before and after
		// grouped queries count every row in range, processed or not.
		sb.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.RequestTime <= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
		QueryCountBeforeDateByGroup = sb.toString();		
		
		sb = new StringBuilder();
		sb.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.RequestTime >= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
		QueryCountAfterDateByGroup = sb.toString();				

		sb = new StringBuilder();
		sb.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
		sb.append(HibernateClassName);
		sb.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime GROUP BY c.PrimaryAssignmentGroup");
		QueryCountBetweenDatesByGroup = sb.toString();			
		
		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}

	/**
	 * Each finder opens a transaction on the current session and commits it before returning. The
	 * returned entities were read inside that transaction.
	 */
	public static final List<ICreateInteractionRequest> selectAll()
	{
		List<ICreateInteractionRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
			query = session.createQuery(QuerySelectAll);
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
	
	public static final int selectCountAll()
	{
		int num_records = 0;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();		
		try
		{
		
			// The count comes back as a Long and is narrowed to int, so a count above
			// Integer.MAX_VALUE wraps to a wrong value.
			num_records = (int)((Long)session.createQuery(QuerySelectAllCount).uniqueResult()).longValue();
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

	/**
	 * This looks up by identifier and returns null when no row has that id. It runs in its own
	 * transaction and commits it.
	 */
	public static final ICreateInteractionRequest select(String row_id)
	{
		if (_log.isInfoEnabled())
		{
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
		}
		ICreateInteractionRequest object = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			// select record
			object = (ICreateInteractionRequest) session.get(HibernateClass, row_id);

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

	/**
	 * Inserts or Updates this object to the Data Store.
	 * 
	 * @param object
	 *            - the Object to be saved or updated
	 * @return true if an existing record was updated, false if a new one was saved
	 */
	public static final boolean insertOrUpdate(ICreateInteractionRequest object)
	{
		boolean was_update = false;
		ICreateInteractionRequest data = null;
		Session session = null;
		Transaction tx = null;
		// A null RequestID skips the lookup and always saves a new row. A null object throws
		// NullPointerException here.
		if (null != object.getRequestID())
		{
			// select commits its own transaction before the update or save below begins a new one.
			data = select(object.getRequestID());
		}
		if (null != data)
		{
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
				// The record loaded by select is passed to update, not the argument. The argument's
				// values reach the stored row only through setValue.
				data.setValue(object);
				session.update(data);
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
		else
		{
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
				session.save(object);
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

	/**
	 * Deletes an object from the data store.
	 * 
	 * @param object
	 *            the Object to be deleted
	 * @return true if record existed and was deleted. False if no such record
	 *         existed
	 */
	public static boolean delete(ICreateInteractionRequest object)
	{
		ICreateInteractionRequest data = null;
		Session session = null;
		Transaction tx = null;
		// A null object skips the lookup, so it takes the same path as a RequestID with no stored
		// row.
		if (null != object && null != object.getRequestID())
		{
			data = select(object.getRequestID());
		}
		if (null != data)
		{
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();			
			try
			{
				session.delete(data);
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}

			return true;
		}

		// This is reached both for a null object and for an object whose RequestID matches no row.
		// The same message is logged in both cases and false is returned.
		StringBuilder sb = new StringBuilder();
		sb.append(HibernateCreateInteractionRequest.class.getName());
		sb.append("::delete() - attempted to delete null object");
		_log.error(sb.toString());
		return false;
	}
		
	public static final ICreateInteractionRequest createNewObject()
	{
		ICreateInteractionRequest object = null;
		try
		{
			// This needs an accessible no-argument constructor. On failure it logs and returns
			// null, so callers must check the result.
			Object obj = HibernateClass.newInstance();
			return (ICreateInteractionRequest) obj;
		}
		catch (InstantiationException e)
		{
			_log.error("Could not instantiate class: " + HibernateClassName, e);
		}
		catch (IllegalAccessException e)
		{
			_log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e);
		}
		return object;
	}
	
	/**
	 * Retrieves all rows that were not processed (in progress rows assume the worse!)
	 * @return List<ICreateInteractionRequest> rows missing a processing start or finish time
	 */	
	public static final List<ICreateInteractionRequest> findAllFailed()
	{
		List<ICreateInteractionRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			// A row matches when either timestamp is missing. A row with a start time but no finish
			// time is listed alongside rows that never started.
			query = session.createQuery(QueryFindAllFailed);
						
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

	/**
	 * Retrieves all rows with a date less than or equal to the given date
	 * @param date
	 * @param is_processed specifies whether the records added were processed or not 
	 * @return
	 */
	public static final List<ICreateInteractionRequest> findAllBeforeDate(Calendar date, boolean is_processed)
	{
		List<ICreateInteractionRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryFindAllBeforeDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);		
		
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
	
	/**
	 * Retrieves all rows with a date greater than or equal to the given date
	 * @param date
	 * @param is_processed specifies whether the records added were processed or not 
	 * @return
	 */
	public static final List<ICreateInteractionRequest> findAllAfterDate(Calendar date, boolean is_processed)
	{
		List<ICreateInteractionRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryFindAllAfterDate);
			query.setParameter("IsProcessed", is_processed);		
			query.setParameter("RequestTime", date);		
		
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
	
	/**
	 * Retrieves all rows with a date inclusively between the given dates
	 * @param start_date
	 * @param end_date
	 * @param is_processed specifies whether the records added were processed or not 
	 * @return
	 */
	public static final List<ICreateInteractionRequest> findAllBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed)
	{
		List<ICreateInteractionRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryFindAllBetweenDates);
			query.setParameter("IsProcessed", is_processed);		
			query.setParameter("StartTime", start_date);		
			query.setParameter("EndTime", end_date);				
		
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
	
	/**
	 * Counts all rows with a date less than or equal to the given date
	 * @param date
	 * @param is_processed specifies whether the records added were processed or not 
	 * @return
	 */
	public static final int countBeforeDate(Calendar date, boolean is_processed)
	{
		int num_records = 0;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryCountBeforeDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);		
		
			// The same Long-to-int narrowing as selectCountAll applies to every count method.
			num_records = (int)((Long)query.uniqueResult()).longValue();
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
	
	/**
	 * Counts all rows with a date greater than or equal to the given date
	 * @param date
	 * @param is_processed specifies whether the records added were processed or not 
	 * @return
	 */
	public static final int countAfterDate(Calendar date, boolean is_processed)
	{
		int num_records = 0;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryCountAfterDate);
			query.setParameter("IsProcessed", is_processed);		
			query.setParameter("RequestTime", date);
		
			num_records = (int)((Long)query.uniqueResult()).longValue();		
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
	
	/**
	 * Counts all rows with a date inclusively between the given dates
	 * @param start_date
	 * @param end_date
	 * @param is_processed specifies whether the records added were processed or not 
	 * @return
	 */
	public static final int countBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed)
	{
		int num_records = 0;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryCountBetweenDates);
			query.setParameter("IsProcessed", is_processed);		
			query.setParameter("StartTime", start_date);		
			query.setParameter("EndTime", end_date);				
		
			num_records = (int)((Long)query.uniqueResult()).longValue();	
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
	
	/**
	 * Counts all rows with a date less than or equal to the given date and groups them by PrimaryAssignmentGroup 
	 * @param date
	 * @return
	 */
	public static final List countBeforeDateByGroup(Calendar date)
	{
		List list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryCountBeforeDateByGroup);
			query.setParameter("RequestTime", date);		
		
			// Each element is an Object[] holding the PrimaryAssignmentGroup value followed by its
			// Long count.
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
	
	/**
	 * Counts all rows with a date greater than or equal to the given date and groups them by PrimaryAssignmentGroup 
	 * @param date
	 * @return
	 */
	public static final List countAfterDateByGroup(Calendar date)
	{
		List list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryCountAfterDateByGroup);	
			query.setParameter("RequestTime", date);
		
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
	
	/**
	 * Counts all rows with a date inclusively between the given dates and groups them by PrimaryAssignmentGroup 
	 * @param start_date
	 * @param end_date
	 * @param is_processed specifies whether the records added were processed or not 
	 * @return
	 */
	public static final List countBetweenDatesByGroup(Calendar start_date, Calendar end_date, boolean is_processed)
	{
		List list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryCountBetweenDatesByGroup);	
			// Parameters are bound by name, so the order of these calls does not matter.
			query.setParameter("StartTime", start_date);		
			query.setParameter("EndTime", end_date);		
			query.setParameter("IsProcessed", is_processed);
		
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
