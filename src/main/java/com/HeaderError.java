/*
 * Holds the fields of one header line, plus an error message and a serial number, all as strings,
 * for reporting. Six getters right-pad their value with spaces to a fixed width through addSpaces.
 * They store the padded value back into the field, so a later call finds it already at width and
 * returns it unchanged. Each padding getter calls trim on its field, so those fields must be set
 * before that getter is read. getError puts a space after each comma on every read and leaves the
 * stored text as it was.
 */
package com;

public class HeaderError {
	private String achTransactionCode;
	private String userNumber;
	private String userName;
	private String userReference;
	private String ecsFileNumber;
	private String sponsorBankMicr;
	private String userBankAccountNumber;
	private String ledgerFolioNumber;
	private String userDefinedLimit;
	private String totalAmount;
	private String settlementDate;
	private String achFileSequenceNumber;
	private String checksum;
	private String filler;
	private String error;
	private String sNo;
	
	/**
	 * Scratch instance that the padding getters build only to call addSpaces; it carries no field
	 * data and is replaced on each padding call.
	 */
	HeaderError he;

	/**
	 * Leaves every field null; used here only to make the helper instance held in he.
	 */
	HeaderError(){
		
	}
	
	public HeaderError(String achTransactionCode, String userNumber,
			String userName, String userReference, String ecsFileNumber,
			String sponsorBankMicr, String userBankAccountNumber,
			String ledgerFolioNumber, String userDefinedLimit,
			String totalAmount, String settlementDate,
			String achFileSequenceNumber, String checksum, String filler,
			String error,String sNo) {
		this.achTransactionCode = achTransactionCode;
		this.userNumber = userNumber;
		this.userName = userName;
		this.userReference = userReference;
		this.ecsFileNumber = ecsFileNumber;
		this.sponsorBankMicr = sponsorBankMicr;
		this.userBankAccountNumber = userBankAccountNumber;
		this.ledgerFolioNumber = ledgerFolioNumber;
		this.userDefinedLimit = userDefinedLimit;
		this.totalAmount = totalAmount;
		this.settlementDate = settlementDate;
		this.achFileSequenceNumber = achFileSequenceNumber;
		this.checksum = checksum;
		this.filler = filler;
		this.error = error;
		this.sNo = sNo;
	}

	/**
	 * Pads to 5 characters: "AB" trims to length 2, below 20, so 5 - 2 = 3 spaces are added,
	 * giving "AB   ". A value already 5 or more long gives a zero or negative count, addSpaces
	 * adds nothing, and the value comes back as is.
	 */
	public String getAchTransactionCode() {
		// The trim test only decides whether to pad; the count below uses the untrimmed length, so
		// any trailing spaces already present count toward the width.
		if(this.achTransactionCode.trim().length() < 20){
			he = new HeaderError();
			int numberOfSpaces = 5 - this.achTransactionCode.length();
			String newString = he.addSpaces(numberOfSpaces);
			achTransactionCode = this.achTransactionCode + newString;
			return achTransactionCode;
		}
		return this.achTransactionCode;
	}

	public void setAchTransactionCode(String achTransactionCode) {
		this.achTransactionCode = achTransactionCode;
	}

	public String getUserNumber() {
		if(this.userNumber.trim().length() < 20){
			he = new HeaderError();
			// Same scheme with width 15: "12345" gets 10 spaces.
			int numberOfSpaces = 15 - this.userNumber.length();
			String newString = he.addSpaces(numberOfSpaces);
			userNumber = this.userNumber + newString;
			return userNumber;
		}
		return this.userNumber;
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

	public String getUserReference() {
		return userReference;
	}

	public void setUserReference(String userReference) {
		this.userReference = userReference;
	}

	public String getEcsFileNumber() {
		return ecsFileNumber;
	}

	public void setEcsFileNumber(String ecsFileNumber) {
		this.ecsFileNumber = ecsFileNumber;
	}

	public String getSponsorBankMicr() {
		if(this.sponsorBankMicr.trim().length() < 20){
			he = new HeaderError();
			// Width 20, the same number the test uses, so a value whose trimmed text is shorter
			// ends up exactly 20 long, unless its untrimmed length is already 20 or more.
			int numberOfSpaces = 20 - this.sponsorBankMicr.length();
			String newString = he.addSpaces(numberOfSpaces);
			sponsorBankMicr = this.sponsorBankMicr + newString;
			return sponsorBankMicr;
		}
		return this.sponsorBankMicr;
	}

	public void setSponsorBankMicr(String sponsorBankMicr) {
		this.sponsorBankMicr = sponsorBankMicr;
	}

	public String getUserBankAccountNumber() {
		if(this.userBankAccountNumber.trim().length() < 20){
			he = new HeaderError();
			// Width 20, as for the MICR field.
			int numberOfSpaces = 20 - this.userBankAccountNumber.length();
			String newString = he.addSpaces(numberOfSpaces);
			userBankAccountNumber = this.userBankAccountNumber + newString;
			return userBankAccountNumber;
		}
		return this.userBankAccountNumber;
	}

	public void setUserBankAccountNumber(String userBankAccountNumber) {
		this.userBankAccountNumber = userBankAccountNumber;
	}

	public String getLedgerFolioNumber() {
		return ledgerFolioNumber;
	}

	public void setLedgerFolioNumber(String ledgerFolioNumber) {
		this.ledgerFolioNumber = ledgerFolioNumber;
	}

	public String getUserDefinedLimit() {
		return userDefinedLimit;
	}

	public void setUserDefinedLimit(String userDefinedLimit) {
		this.userDefinedLimit = userDefinedLimit;
	}

	public String getTotalAmount() {
		if(this.totalAmount.trim().length() < 20){
			he = new HeaderError();
			int numberOfSpaces = 20 - this.totalAmount.length();
			String newString = he.addSpaces(numberOfSpaces);
			totalAmount = this.totalAmount + newString;
			return totalAmount;
		}
		return this.totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getSettlementDate() {
		return settlementDate;
	}

	public void setSettlementDate(String settlementDate) {
		this.settlementDate = settlementDate;
	}

	public String getAchFileSequenceNumber() {
		return achFileSequenceNumber;
	}

	public void setAchFileSequenceNumber(String achFileSequenceNumber) {
		this.achFileSequenceNumber = achFileSequenceNumber;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public String getFiller() {
		return filler;
	}

	public void setFiller(String filler) {
		this.filler = filler;
	}

	public String getError() {
		// The replacement is returned but not saved, so reading twice does not double the spaces;
		// "a,b" reads as "a, b".
		if (error != null) {
			return error.replaceAll(",", ", ");
		}
		
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
	
	public String getsNo() {
		if(this.sNo.trim().length() < 20){
			he = new HeaderError();
			// Width 10: "7" becomes "7" followed by 9 spaces.
			int numberOfSpaces = 10 - this.sNo.length();
			String newString = he.addSpaces(numberOfSpaces);
			sNo = this.sNo + newString;
			return sNo;
		}
		return this.sNo;
	}

	public void setsNo(String sNo) {
		this.sNo = sNo;
	}
	
	/**
	 * Builds a string of numberOfSpaces spaces; zero or a negative count yields an empty string,
	 * which lets the getters pass long values through untouched.
	 */
	String addSpaces(int numberOfSpaces){
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<numberOfSpaces;i++){
			sb.append(" ");
		}
		return sb.toString();
	}
}
