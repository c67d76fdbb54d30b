/*
 * Holds one data record's fields as strings, along with its error text and serial number, and
 * returns several of them padded with trailing spaces to fixed column widths. The report generator
 * reads these padded getters to fill the columns of each error row. A padding getter writes the
 * padded value back into its field, so calling it changes the stored value, and later calls return
 * the same string. Fields are set through the full constructor or the setters, and none is checked
 * for null.
 */
package com;

public class RecordError {
	private String achTransactionCode;
	private String destinationSortCode; 
	private String destinationAccountType;
	private String ledgerFolioNumber;
	private String beneficiaryBankAccountNumber;
	private String beneficiaryAccountHolderName;
	private String sponsorBankMicr;
	private String userNumber;
	private String userName;
	private String transactionReference;
	private String amount;
	private String achItemSeqNo;
	private String checkSum;
	private String flagForSuccess;
	private String reasonCode;
	private String error;
    private String sNo;
    /**
     * Helper instance used only to reach addSpaces. Each padding getter call replaces it, and it
     * carries no record data.
     */
    RecordError re;
    
    /**
     * Builds a string of size spaces. A zero or negative size skips the loop and yields an empty
     * string, so a value already at or past its width gains nothing.
     */
    String addSpaces(int size){
    	StringBuilder sb = new StringBuilder();
    	for(int i=0;i<size;i++){
    		sb.append(" ");
    	}
    	return sb.toString();
    }
    
    /**
     * Leaves every field null, so a padding getter on such an instance throws NullPointerException
     * until its field is set.
     */
    RecordError (){
  		
    }
    
	/**
	 * Pads to 5 characters: "12" gives count 3 and returns "12   ". The test compares the trimmed
	 * length against 20, but the count uses the raw length, so a value that already has trailing
	 * spaces gets fewer spaces added.
	 */
	public String getAchTransactionCode(){
    	if(achTransactionCode.trim().length()<20){
    		re = new RecordError();
    		int count=5-achTransactionCode.length();
    		String rec = re.addSpaces(count);
    		// Stores the padded value, so a second call sees length 5, gets count 0 and returns
    		// the string unchanged.
    		achTransactionCode = achTransactionCode.concat(rec);
    		return achTransactionCode;
    	}
		return achTransactionCode;
	}
	public RecordError(String achTransactionCode, String destinationSortCode, String destinationAccountType,
			String ledgerFolioNumber, String beneficiaryBankAccountNumber, String beneficiaryAccountHolderName,
			String sponsorBankMicr, String userNumber, String userName, String transactionReference, String amount,
			String achItemSeqNo, String checkSum, String flagForSuccess, String reasonCode, String error, String sNo) {
		super();
		this.achTransactionCode = achTransactionCode;
		this.destinationSortCode = destinationSortCode;
		this.destinationAccountType = destinationAccountType;
		this.ledgerFolioNumber = ledgerFolioNumber;
		this.beneficiaryBankAccountNumber = beneficiaryBankAccountNumber;
		this.beneficiaryAccountHolderName = beneficiaryAccountHolderName;
		this.sponsorBankMicr = sponsorBankMicr;
		this.userNumber = userNumber;
		this.userName = userName;
		this.transactionReference = transactionReference;
		this.amount = amount;
		this.achItemSeqNo = achItemSeqNo;
		this.checkSum = checkSum;
		this.flagForSuccess = flagForSuccess;
		this.reasonCode = reasonCode;
		this.error = error;
		this.sNo = sNo;
	}
	public void setAchTransactionCode(String achTransactionCode) {
		this.achTransactionCode = achTransactionCode;
	}
	/**
	 * Pads to 20 characters. A value of 20 or more non-blank characters skips padding and comes
	 * back whole, since nothing here shortens a long value.
	 */
	public String getDestinationSortCode() {
		if(destinationSortCode.trim().length()<20){
    		re = new RecordError();
    		int count=20-destinationSortCode.length();
    		String rec = re.addSpaces(count);
    		destinationSortCode = destinationSortCode.concat(rec);
    		return destinationSortCode;
    	}
		return destinationSortCode;
	}
	public void setDestinationSortCode(String destinationSortCode) {
		this.destinationSortCode = destinationSortCode;
	}
	/**
	 * Pads to 10 characters. A trimmed length from 10 to 19 passes the test but gives a count of
	 * zero or less, so no spaces are added.
	 */
	public String getDestinationAccountType() {
		if(destinationAccountType.trim().length()<20){
    		re = new RecordError();
    		int count=10-destinationAccountType.length();
    		String rec = re.addSpaces(count);
    		destinationAccountType = destinationAccountType.concat(rec);
    		return destinationAccountType;
    	}
		return destinationAccountType;
	}
	public void setDestinationAccountType(String destinationAccountType) {
		this.destinationAccountType = destinationAccountType;
	}
	public String getLedgerFolioNumber() {
		return ledgerFolioNumber;
	}
	public void setLedgerFolioNumber(String ledgerFolioNumber) {
		this.ledgerFolioNumber = ledgerFolioNumber;
	}
	/**
	 * Pads to 20 characters, the same way as the sort code.
	 */
	public String getBeneficiaryBankAccountNumber() {
		if(beneficiaryBankAccountNumber.trim().length()<20){
    		re = new RecordError();
    		int count=20-beneficiaryBankAccountNumber.length();
    		String rec = re.addSpaces(count);
    		beneficiaryBankAccountNumber = beneficiaryBankAccountNumber.concat(rec);
    		return beneficiaryBankAccountNumber;
    	}
		return beneficiaryBankAccountNumber;
	}
	public void setBeneficiaryBankAccountNumber(String beneficiaryBankAccountNumber) {
		this.beneficiaryBankAccountNumber = beneficiaryBankAccountNumber;
	}
	public String getBeneficiaryAccountHolderName() {
		return beneficiaryAccountHolderName;
	}
	public void setBeneficiaryAccountHolderName(String beneficiaryAccountHolderName) {
		this.beneficiaryAccountHolderName = beneficiaryAccountHolderName;
	}
	/**
	 * Pads to 20 characters. The report fills its user bank column from this value for both header
	 * and record rows.
	 */
	public String getSponsorBankMicr() {
		if(sponsorBankMicr.trim().length()<20){
    		re = new RecordError();
    		int count=20-sponsorBankMicr.length();
    		String rec = re.addSpaces(count);
    		sponsorBankMicr = sponsorBankMicr.concat(rec);
    		return sponsorBankMicr;
    	}
		return sponsorBankMicr;
	}
	public void setSponsorBankMicr(String sponsorBankMicr) {
		this.sponsorBankMicr = sponsorBankMicr;
	}
	/**
	 * Pads to 15 characters. A trimmed length from 15 to 19 gives a count of zero or less, so the
	 * value is returned as stored.
	 */
	public String getUserNumber() {
		if(userNumber.trim().length()<20){
    		re = new RecordError();
    		int count=15-userNumber.length();
    		String rec = re.addSpaces(count);
    		userNumber = userNumber.concat(rec);
    		return userNumber;
    	}
		return userNumber;
	}
	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getTransactionReference() {
		return transactionReference;
	}
	public void setTransactionReference(String transactionReference) {
		this.transactionReference = transactionReference;
	}
	/**
	 * Pads to 20 characters. The report trims this value before its numeric check and parse, so
	 * the added spaces do not stop it from being summed into the credit total.
	 */
	public String getAmount() {
		if(amount.trim().length()<20){
    		re = new RecordError();
    		int count=20-amount.length();
    		String rec = re.addSpaces(count);
    		amount = amount.concat(rec);
    		return amount;
    	}
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getAchItemSeqNo() {
		return achItemSeqNo;
	}
	public void setAchItemSeqNo(String achItemSeqNo) {
		this.achItemSeqNo = achItemSeqNo;
	}
	public String getCheckSum() {
		return checkSum;
	}
	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}
	public String getFlagForSuccess() {
		return flagForSuccess;
	}
	public void setFlagForSuccess(String flagForSuccess) {
		this.flagForSuccess = flagForSuccess;
	}
	public String getReasonCode() {
		return reasonCode;
	}
	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	/**
	 * Pads to 10 characters, so "7" comes back with nine spaces after it.
	 */
	public String getsNo() {
		if(sNo.trim().length()<20){
    		re = new RecordError();
    		int count=10-sNo.length();
    		String rec = re.addSpaces(count);
    		sNo = sNo.concat(rec);
    		return sNo;
    	}
		return sNo;
	}
	public void setsNo(String sNo) {
		this.sNo = sNo;
	}
}
